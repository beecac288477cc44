package c.c.b.c;

import android.content.Context;

/** Stand-in for the consent SDK's debug settings; they change nothing here. */
public class a_2 {
    public static class a_3 {
        public a_3(Context context) {
        }

        public a_2 a() {
            return new a_2();
        }
    }
}
