package mobi.rendalia.google.signin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.plus.People;
import com.google.android.gms.plus.Plus;

import mobi.rendalia.account.LoginProvider;
import mobi.rendalia.account.LoginState;
import mobi.rendalia.account.StringResources;
import mobi.rendalia.account.callback.OnSigninListener;
import mobi.rendalia.google.callback.LoginListener;
import mobi.rendalia.google.callback.StatusCallback;
import mobi.rendalia.google.callback.StatusListener;

public class GooglePlusHelper extends LoginState implements
GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener, ResultCallback{ 
	private PendingIntent resolution;
	private GoogleApiClient apiClient;
	private boolean useServerAuthCode = false;
    private boolean mockHasRefreshToken = true;
    Activity activity;
	
	public LoginProvider getPlatform() {
		return LoginProvider.GooglePlus;
	}
	
	public void onSessionStart(Bundle extras) {
		if (extras != null) {
			signInProgress = extras.getInt(SAVED_PROGRESS, 0);
		}
		buildClient();
	}

	public void addCallback(StatusCallback callback) {
		setShareListener(callback);
	}

	public void addCallback(StatusListener listener) {
		setLoginListener(listener);
	}

	public void addCallback(LoginListener listener) {
		setAccountInfo(listener);
	}

	public void addCallback(OnSigninListener listener) {
		setSigninListener(listener);
	}
	public void onPause(){
		
	}
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		 switch(requestCode) {
	        case RC_SIGN_IN:
	          activity = this.activity;
	            // If the error resolution was successful we should continue
	            // processing errors.
	            if (resultCode == Activity.RESULT_OK) {
	                signInProgress = 1;
	            } else {
	                // If the error resolution was not successful or the user canceled,
	                // we should stop processing errors.
	                signInProgress = 0;
	            }

	            if (!apiClient.isConnecting()) {
	                apiClient.connect();
	            }
	            break;
	        default:
	            break;
	        }
	}
	
	public void saveState(Bundle out) {
		out.putInt(SAVED_PROGRESS, signInProgress);
	}
	/**
     * Request code for auto Google Play Services error resolution.
     */
	protected static final int RC_SIGN_IN = 0;

    /**
     * Key for the saved-state bundle that stores the sign-in progress.
     */
    protected static final String SAVED_PROGRESS = "sign_in_progress";
    
	// 0: idle, 1: sign-in requested, 2: error resolution in progress
	int signInProgress;
	
	// Used to store the error code most recently returned by Google Play services
    // until the user clicks 'sign in'.
    int errorCode = 0;

	
	public GooglePlusHelper(Activity activity) {
		this.activity = activity;
	}

	
	private GoogleApiClient buildClient(){
		 GoogleApiClient.Builder builder = new GoogleApiClient.Builder(activity)
         .addConnectionCallbacks(this)
         .addOnConnectionFailedListener(this)
         .addApi(Plus.API, Plus.PlusOptions.builder().build())
         .addScope(Plus.SCOPE_PLUS_LOGIN);

		  if (useServerAuthCode) {
			  controlClientState();
			  }

		 apiClient = builder.build();
		 return apiClient;

	}
	
	
	public boolean isClientConnected(){
		if (apiClient != null && apiClient.isConnected())
			return true;
		else
			return false;
	}
	public com.google.android.gms.plus.model.people.Person getCurrentPerson() {
		if(!isClientConnected())
			return null;
		return Plus.PeopleApi.getCurrentPerson(apiClient);
	}
	
	public void signIn() {
		
		if(isClientConnected()){
			signInProgress = 0;
			if(getCurrentPerson()!=null){
				if (getAccountInfo() != null) {
					getAccountInfo().onProfileLoaded(getPlatform());
				}
			}else{
				Plus.PeopleApi.loadVisible(apiClient, null).setResultCallback(this);
			}
		}else if(!apiClient.isConnecting()){
			signInProgress = 1;
			apiClient.connect();
		}
	}
	
	public void signOut(){
		if (!apiClient.isConnecting()&&apiClient.isConnected()) {
			
			Plus.AccountApi.clearDefaultAccount(apiClient);
			apiClient.disconnect();
		}
	}
	@Override
	public void onConnected(Bundle connectionHint) {
		 // Indicate that the sign in process is complete.
        Log.i("GoogleHelper", "onConnected()");
		if (getShareListener() != null) {
			getShareListener().onSignedIn(getPlatform());
		}
		if (getSigninListener() != null) {
			getSigninListener().onSuccess(getPlatform());
		}
		Plus.PeopleApi.getCurrentPerson(apiClient);
		Plus.PeopleApi.loadVisible(apiClient, null).setResultCallback(this);
		
		signInProgress = 0;

	}

	@Override
	public void onConnectionSuspended(int cause) {
		// The connection has been lost; reconnect right away.
		apiClient.connect();
		
	}
	
	@Override
	public void onConnectionFailed(ConnectionResult result) {
        Log.i("GoogleHelper", "onConnectionFailed: ConnectionResult.getErrorCode() = " + result.toString());
        
        if (getShareListener() != null) {
			getShareListener().onSignInError(getPlatform(), "errorCode"+result.getErrorCode());
		}
        if (getSigninListener() != null) {
            getSigninListener().onError(getPlatform(), "errorCode"+result.getErrorCode());
        }
        
        // 16: the requested API is not available
        if(result.getErrorCode() == 16){
        	Log.w("GoogleHelper", "API Unavailable.");
        }else if (signInProgress != 2) {
            // We do not have an intent in progress so we should store the latest
            // error resolution intent for use when the sign in button is clicked.
            resolution = result.getResolution();
            errorCode = result.getErrorCode();

            if (signInProgress == 1) {
                // The user has already asked to sign in, so we should continue
                // processing errors until the user is signed in or they click cancel.
                startResolution();
            }
        }
        // Otherwise the error resolution intent has already been fired but has
        // not returned. Wait for that result before starting a new resolution.
    }
	
	private void startResolution() {
        if (resolution != null) {
            try {
                signInProgress = 2;
                activity.startIntentSenderForResult(resolution.getIntentSender(),
                        RC_SIGN_IN, null, 0, 0, 0);
            } catch (final IntentSender.SendIntentException e) {
                // The intent was canceled before it was sent.  Attempt to connect to
                // get an updated ConnectionResult.
                Log.i("GoogleHelper", "Sign in intent could not be sent: "
                        + e.getLocalizedMessage());
                signInProgress = 1;
                apiClient.connect();
            }
        } else {
            // Google Play services wasn't able to provide an intent for some
            // error types, so we show the default Google Play services error
            // dialog which may still start an intent on our behalf if the
            // user can resolve the issue.
            createErrorDialog().show();
        }
    }
	private Dialog createErrorDialog(){
		
		 if (GooglePlayServicesUtil.isUserRecoverableError(errorCode)) {
		       return GooglePlayServicesUtil.getErrorDialog(errorCode, activity, 0, new ResolutionCancelListener(this));
		    } else
				return new AlertDialog.Builder(activity).setMessage(StringResources.play_services_error)
		                .setPositiveButton(StringResources.close, new ResolutionErrorListener(this)).create();
		    
        
    }
	// Called with the result of the people load started in signIn() or onConnected()
	 public void onPeopleLoaded(People.LoadPeopleResult peopleData) {
		 if (peopleData != null) {
			
			 Log.i("GoogleHelper", "peopleData:" + peopleData.getNextPageToken());
		 }
		 if (getAccountInfo() != null) {
			 getAccountInfo().onProfileLoaded(LoginProvider.GooglePlus);
		 }
		 
	 }
	 @Override
	 public void onResult(Result result) {
		 this.onPeopleLoaded((People.LoadPeopleResult) result);
	}


	   private  final  String WEB_CLIENT_ID = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com";
	   private  final  String SERVER_BASE_URL = "http://192.168.5.222";

		

		private void controlClientState(){
        	
            if("WEB_CLIENT_ID".equals(WEB_CLIENT_ID) || "SERVER_BASE_URL".equals(SERVER_BASE_URL)) {
               
                    Log.w("GoogleHelper", "WEB_CLIENT_ID or SERVER_BASE_URL configured incorrectly.");
                    new AlertDialog.Builder(activity)
                            .setMessage(activity.getString(StringResources.configuration_error))
                            .setNeutralButton(android.R.string.ok, new DismissClickListener(this))
                            .create()
                            .show();
                }
        }

}
