package d.a.a;

import android.content.Context;
import android.widget.Toast;

/** Stand-in for a toast library; it hands on to android.widget.Toast. */
public final class d_2 {
    private d_2() {
    }

    public static Toast a(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
