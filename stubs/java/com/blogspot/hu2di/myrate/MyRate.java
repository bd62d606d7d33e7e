// Stand-in for the MyRate library: a rating dialog with an icon, a message and five star buttons; a tap tells
// the listener how many stars were given and closes the dialog.
package com.blogspot.hu2di.myrate;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyRate extends Dialog {
    public MyRate(Context context, final RateListener listener, String message, int iconRes) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        content.addView(icon);
        TextView text = new TextView(context);
        text.setText(message);
        content.addView(text);
        LinearLayout stars = new LinearLayout(context);
        for (int i = 1; i <= 5; i++) {
            final int count = i;
            Button star = new Button(context);
            star.setText(i + "\u2605");
            star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    switch (count) {
                        case 1: listener.oneStar(); break;
                        case 2: listener.twoStars(); break;
                        case 3: listener.threeStars(); break;
                        case 4: listener.fourStars(); break;
                        default: listener.fiveStars(); break;
                    }
                }
            });
            stars.addView(star, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        content.addView(stars);
        setContentView(content);
    }
}
