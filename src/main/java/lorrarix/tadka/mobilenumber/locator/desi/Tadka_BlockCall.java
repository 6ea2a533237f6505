/*
 * Receives phone-state broadcasts and ends incoming calls from numbers on the block list. Each
 * broadcast opens CallDatabase and queries the blocked contacts. When the state is ringing, it
 * compares the caller's number with column 2 of each blocked row. On a match it ends the call
 * through a telephony interface reached by reflection, then records the call with a timestamp. The
 * cursor and database are closed at the end of every broadcast that got past the database open.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.phone.internal.telephony.TelephonyControl;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

@SuppressLint("NewApi")
public class Tadka_BlockCall extends BroadcastReceiver {
	Context context;
    String callTime;
    Boolean blocked = false;
    CallDatabase blockDb;
    Cursor callCursor;

    private String incomingNumber;
	TelephonyManager telephonyManager;
	TelephonyControl telephonyService;
    String pending;

    /**
     * Relies on onReceive having set telephonyService and left callCursor on the matched row, so
     * it is called only after a match. It logs column 1 as the name and column 2 as the number,
     * together with callTime.
     */
    public void saveBlockedCall(){
    	try{
            telephonyService.endCall();
                blockDb.insertCallLog(callCursor.getString(1), callCursor.getString(2), callTime);
        }catch(Exception e){
        	Toast.makeText(context, "exception at insert.", Toast.LENGTH_SHORT).show();
    }
    }

	@Override
	public void onReceive(Context context, Intent intent) {
        // Kept so saveBlockedCall can show its toast.
        this.context = context;

        try{

        	// A database failure shows a toast and returns before the call state is read.
        	blockDb = new CallDatabase(context);
        	blockDb.open();
        	callCursor =blockDb.queryBlockedContacts(); 	
        }catch(Exception e){
        	Toast.makeText(context, "exception at db" +  e.getMessage(), Toast.LENGTH_SHORT).show();
        	return;
        }

        try{
        	// callTime is the day in "dd-MM-yyyy" form followed by the locale's default time
        	// format.
        	SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        	String currentDate = dateFormat.format(Calendar.getInstance().getTime());
        	callTime = currentDate + " " + DateFormat.getTimeInstance().format(Calendar.getInstance().getTime() );
        }catch(Exception e){

        }
        Bundle bundle = intent.getExtras();
        blocked = false;
        String state = bundle.getString(TelephonyManager.EXTRA_STATE);
        // Other states skip matching entirely but still reach the close calls below.
        if(state.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_RINGING)){
        	incomingNumber = bundle.getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
            for(int i=0;i<callCursor.getCount();i++){
                	try{
                    callCursor.moveToPosition(i);
                    // Reach the hidden telephony interface through reflection
                    telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    // The telephony interface is looked up again on each row, so it is set by the
                    // time a match breaks the loop.
                    Class classTelephony = Class.forName(telephonyManager.getClass().getName());
                    Method method = classTelephony.getDeclaredMethod("getITelephony");
                    method.setAccessible(true);
                    telephonyService = (TelephonyControl) method.invoke(telephonyManager);
                    // endsWith lets a stored "9876543210" match an incoming "+919876543210".
                    if (incomingNumber.endsWith(callCursor.getString(2))) {
                    	blocked = true;
                    	// Breaking leaves the cursor on the matched row, which saveBlockedCall
                    	// then reads.
                    	break;
                    }
                }catch(Exception e){

                } 
            }

        	if(blocked){
        		saveBlockedCall();
        	}
        }
        callCursor.close();
        blockDb.close();
	}
}
