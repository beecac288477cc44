package c.c.b.c;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/** Stand-in for the consent SDK's consent form, shown as a plain dialog. */
public class b_2 {
    private final c_2 consentInformation;

    b_2(c_2 consentInformation) {
        this.consentInformation = consentInformation;
    }

    /** Called after the form is dismissed. */
    public interface a_2 {
        void a(e_2 formError);
    }

    /** Shows the form; its dismissal obtains consent and then calls the callback. */
    public void a(Activity activity, final a_2 callback) {
        // This is a plain AlertDialog with fixed text and an OK button; the consent SDK instead
        // shows a form it loads from its server.
        new AlertDialog.Builder(activity)
                .setTitle("Consent")
                .setMessage("This app shows ads. Do you consent to personalised ads?")
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        consentInformation.obtained();
                        callback.a(null);
                    }
                })
                .show();
    }
}
