/*
 * Wires MessageClickListener to the contact detail screen, taking the number from its numberText
 * view.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

/**
 * Opens a message to the shown contact's number.
 */
class SmsClickListener extends MessageClickListener {
    SmsClickListener(Tadka_Contact_CallActivity activity) {
        super(activity, activity.numberText);
    }
}
