package c.c.b.c;

import android.content.Context;

/** Stand-in for the consent SDK's entry point. */
public final class f_2 {
    private f_2() {
    }

    /** Called with the loaded form. */
    public interface b_2 {
        void a(c.c.b.c.b_2 consentForm);
    }

    /** Called when the form failed to load. */
    public interface a_2 {
        void a(e_2 formError);
    }

    /** The consent information of the app. */
    public static c_2 a(Context context) {
        return new c_2(context);
    }

    /** Loads the consent form. */
    public static void a(Context context, b_2 success, a_2 failure) {
        // This answers success at once and never calls failure; the consent SDK loads the form
        // over the network.
        success.a(new c.c.b.c.b_2(a(context)));
    }
}
