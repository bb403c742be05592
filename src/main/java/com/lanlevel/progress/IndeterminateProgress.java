package com.lanlevel.progress;

import android.app.Activity;
import android.app.ProgressDialog;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class IndeterminateProgress extends CordovaPlugin {
	
	public int progressId = -1;
	public ProgressDialog pendingDialog = null;
	public ProgressDialog dialog = null;

    public IndeterminateProgress() {
    	
    }

    /**
     * Dismiss the existing progress dialog, on the UI thread, so a show still posted there comes first.
     */
    private synchronized void dismissDialog() {
        this.cordova.getActivity().runOnUiThread(() -> {
            synchronized (this) {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        });
    }

    /**
     * Show the progress dialog.
     * 
     * @param title Title of the dialog
     * @param message Message to display in the dialog
     */
    private synchronized void showProgress(String title, String message) {
    	
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        final Activity activity = this.cordova.getActivity();
        final ShowProgressTask showProgressTask = new ShowProgressTask(this, IndeterminateProgress.this, activity, title, message);
        this.cordova.getActivity().runOnUiThread(showProgressTask);
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
    	
        if (action.equals("progressStart")) {
        	showProgress(args.getString(0), args.getString(1));
        } else if (action.equals("progressStop")) {
        	dismissDialog();
        }
                
        callbackContext.success("");
        return true;
    }
    
}
