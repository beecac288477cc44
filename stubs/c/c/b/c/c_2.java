package c.c.b.c;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the consent SDK's consent information. The status is kept in the app's
 * preferences: 2 (required) until the form has been shown and dismissed, then 3 (obtained).
 */
public class c_2 {
    static final int REQUIRED = 2;
    static final int OBTAINED = 3;
    private final SharedPreferences preferences;

    c_2(Context context) {
        preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    /** Called when the consent information has been updated. */
    public interface b_2 {
        void a();
    }

    /** Called when the update failed. */
    public interface a_2 {
        void a(e_2 formError);
    }

    /** Updates the consent information; offline there is nothing to fetch. */
    public void a(Activity activity, d_2 params, b_2 success, a_2 failure) {
        // This calls success at once and never calls failure; the consent SDK asks its server
        // before answering.
        success.a();
    }

    /** Whether a consent form is available. */
    public boolean a() {
        return b() == REQUIRED;
    }

    /** The consent status. */
    public int b() {
        return preferences.getInt("status", REQUIRED);
    }

    void obtained() {
        preferences.edit().putInt("status", OBTAINED).apply();
    }
}
