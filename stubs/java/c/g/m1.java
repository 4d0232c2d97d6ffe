// Stand-in for the push-notification SDK (not served by any registry), under the obfuscated
// names the app calls: a settings builder and the init call that records sender and app id.
package c.g;

import android.content.Context;

public class m1 {

    public static f_2 F = new f_2();
    public static String senderId;
    public static String appId;

    public static f_2 d(Context context) {
        f_2 builder = new f_2();
        builder.a = context;
        return builder;
    }

    public static void a(Context context, String senderId, String appId, boolean b, boolean c) {
        m1.senderId = senderId;
        m1.appId = appId;
    }

    public static class f_2 {
        public Context a;
        public boolean i;
        public r j;
        public boolean g;
        public boolean b;
        public boolean c_4;
    }

    public enum r {
        Notification
    }
}
