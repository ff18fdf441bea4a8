/*
 * Click handler for an email dialog: it reads the receiver, subject and body fields, builds a send
 * intent and shows a chooser of mail apps. If no app can take the intent, the fields are refilled
 * and a message is shown. The dialog is dismissed after the attempt.
 */
package com.dranevan.android.khonarbachan;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

final class EmailClickListener implements View.OnClickListener {
    private EditText recieverField, subjectField, bodyField;
    private Context context;
    private Dialog dialog;

    EmailClickListener(EditText recieverField,EditText subjectField,EditText bodyField,Context context,Dialog dialog)
    {this.recieverField=recieverField;this.subjectField=subjectField;this.bodyField=bodyField;this.context=context;this.dialog=dialog;}

    @Override
    public final void onClick(View v){
        String recieverText = recieverField.getText().toString();
        String subjectText = subjectField.getText().toString();
        String bodyText = bodyField.getText().toString();

        Intent i = new Intent(Intent.ACTION_SEND);
        // EXTRA_EMAIL expects an array, so the single receiver is wrapped in a one-element array.
        i.putExtra(Intent.EXTRA_EMAIL,new String[]{recieverText});
        i.putExtra(Intent.EXTRA_SUBJECT, subjectText);
        // The body gets a signature line made from the appFullName string resource.
        i.putExtra(Intent.EXTRA_TEXT, bodyText + "\n\n-" + context.getResources().getString(R.string.appFullName) + " 1.0.2");
        // The message/rfc822 type narrows the chooser to apps that handle email.
        i.setType("message/rfc822");
        try {
            context.startActivity(Intent.createChooser(i, "Choose an Email client :"));
        } catch (ActivityNotFoundException ex) {
            // When no mail app exists, the texts are written back, the body now carrying the
            // signature, and a short message is shown.
            recieverField.setText(recieverText);
            subjectField.setText(subjectText);
            bodyField.setText(bodyText + "\n\n-" + context.getResources().getString(R.string.appFullName) + " 1.0.2");
            SettingsHelper.showMessage(context,"No email client installed.");
        }
        dialog.dismiss();
    }
}
