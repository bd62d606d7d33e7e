// Stand-in for the remote app-config manager (its server can't be had here): there is never any remote
// data, so getAppData() is null and callers use their defaults.
package arcAppManager;

public class ArcAppManager {
    private static final ArcAppManager INSTANCE = new ArcAppManager();

    public static ArcAppManager getInstance() {
        return INSTANCE;
    }

    public String getAppData() {
        return null;
    }
}
