// Stand-in for the MyRate library's listener: told how many stars the user gave.
package com.blogspot.hu2di.myrate;

public interface RateListener {
    void oneStar();

    void twoStars();

    void threeStars();

    void fourStars();

    void fiveStars();
}
