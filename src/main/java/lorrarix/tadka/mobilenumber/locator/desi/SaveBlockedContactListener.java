/*
 * Checks the name and number typed into the block activity's dialog and, when both pass, saves
 * them with insertBlockedContact. It then shows a toast, dismisses the dialog and restarts
 * Tadka_Contact_BlockActivity while finishing the current instance. Checks run in order (name
 * present, number present, number length), and the first failure sets an error on its field and
 * returns without saving.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class SaveBlockedContactListener implements View.OnClickListener {
    private final Dialog dialog;
    final Tadka_Contact_BlockActivity activity;

    SaveBlockedContactListener(Tadka_Contact_BlockActivity activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        try {
            String name = activity.nameInput.getText().toString().trim();
            String number = activity.numberInput.getText().toString().trim();
            if(name != null && name.length() > 0){
                if(number != null && number.length() > 0) {
                    // A trimmed number shorter than 10 characters is refused: "98765" has length 5
                    // and gets the error, while "9876543210" passes. Every character counts toward
                    // the length, not only digits.
                    if (number.length() > 0 && number.length() < 10) {
                        this.activity.numberInput.setError("Enter atleast 10 digits");
                        return;
                    }
                    activity.blockDb.insertBlockedContact(name, number);
                    Toast.makeText(activity.getApplicationContext(), "saved successfulluy", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    // A fresh copy of the block screen is started and this one finished, so the
                    // screen is rebuilt after the new entry is saved.
                    activity.startActivity(new Intent(activity,Tadka_Contact_BlockActivity.class));
                    activity.finish();
                }else{
                    this.activity.numberInput.setError("Please enter number");
                }
            }else{
                this.activity.nameInput.setError("Please enter name");
            }
        }catch(Exception e){
        }
    }
}
