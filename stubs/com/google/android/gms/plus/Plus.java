// Stands in for Google Play services Plus com.google.android.gms.plus.Plus (play-services-plus is not served; the
// Google+ API is shut down). A sign-in stand-in on the served play-services-base client: its Plus client connects
// only when the app asks GoogleApiClient to connect, signing in with the client's account or else the device's first
// Google account (none gives SIGN_IN_REQUIRED). People reports that account's person while it is connected.
package com.google.android.gms.plus;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.plus.model.people.Person;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class Plus {

    static final Api.zzc<PlusClient> CLIENT_KEY = new Api.zzc<PlusClient>();

    public static final Api<PlusOptions> API = new Api<PlusOptions>("Plus.API", new PlusClientBuilder(), CLIENT_KEY);

    public static final Scope SCOPE_PLUS_LOGIN = new Scope("https://www.googleapis.com/auth/plus.login");

    public static final People PeopleApi = new PeopleImpl();

    public static final Account AccountApi = new AccountImpl();

    private Plus() {
    }

    public static final class PlusOptions implements Api.ApiOptions.Optional {

        private PlusOptions() {
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            public PlusOptions build() {
                return new PlusOptions();
            }
        }
    }

    static final class PlusClientBuilder extends Api.zza<PlusClient, PlusOptions> {
        @Override
        public PlusClient zza(Context context, Looper looper, com.google.android.gms.common.internal.zzf settings,
                PlusOptions options, GoogleApiClient.ConnectionCallbacks callbacks,
                GoogleApiClient.OnConnectionFailedListener listener) {
            return new PlusClient(context, looper, settings == null ? null : settings.getAccountName());
        }
    }

    /** The connection of one GoogleApiClient to the stand-in Plus service. */
    static final class PlusClient implements Api.zzb {
        private final Context context;
        private final Handler handler;
        private final String requestedAccount;
        private volatile boolean connected;
        private volatile String accountName;

        PlusClient(Context context, Looper looper, String requestedAccount) {
            this.context = context.getApplicationContext();
            this.handler = new Handler(looper);
            this.requestedAccount = requestedAccount;
        }

        /** Connects: signs in with an account and reports the result on the client's looper. */
        @Override
        public void zza(final GoogleApiClient.zza callback) {
            String name = requestedAccount;
            if (name == null) {
                try {
                    android.accounts.Account[] accounts =
                            AccountManager.get(context).getAccountsByType("com.google");
                    if (accounts.length > 0) {
                        name = accounts[0].name;
                    }
                } catch (SecurityException e) {
                    name = null;
                }
            }
            final ConnectionResult result;
            if (name == null) {
                result = new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, null);
            } else {
                accountName = name;
                connected = true;
                result = new ConnectionResult(ConnectionResult.SUCCESS, null);
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.zza(result);
                }
            });
        }

        @Override
        public void disconnect() {
            connected = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public void zza(com.google.android.gms.common.internal.zzp accountAccessor, Set<Scope> scopes) {
        }

        @Override
        public boolean zzmE() {
            return false;
        }

        @Override
        public boolean zznb() {
            return false;
        }

        @Override
        public Intent zznc() {
            return null;
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
            writer.println(prefix + "PlusClient connected=" + connected + " account=" + accountName);
        }

        @Override
        public IBinder zzoT() {
            return null;
        }

        Person currentPerson() {
            String name = accountName;
            return connected && name != null ? new AccountPerson(name) : null;
        }

        void clearAccount() {
            accountName = null;
        }
    }

    static PlusClient clientOf(GoogleApiClient client) {
        return client.zza(CLIENT_KEY);
    }

    /** The person behind a Google account: its name before the "@", and an id derived from it. */
    static final class AccountPerson implements Person {
        private final String accountName;

        AccountPerson(String accountName) {
            this.accountName = accountName;
        }

        @Override
        public String getDisplayName() {
            int at = accountName.indexOf('@');
            return at > 0 ? accountName.substring(0, at) : accountName;
        }

        @Override
        public String getId() {
            return UUID.nameUUIDFromBytes(accountName.getBytes()).toString();
        }

        /** An account carries no picture. */
        @Override
        public Image getImage() {
            return null;
        }
    }

    static final class PeopleImpl implements People {
        @Override
        public Person getCurrentPerson(GoogleApiClient client) {
            return clientOf(client).currentPerson();
        }

        @Override
        public PendingResult<LoadPeopleResult> loadVisible(GoogleApiClient client, String pageToken) {
            boolean signedIn = clientOf(client).currentPerson() != null;
            return new DoneResult(new VisiblePeople(new Status(signedIn
                    ? CommonStatusCodes.SUCCESS : CommonStatusCodes.SIGN_IN_REQUIRED)));
        }
    }

    /** The visible people fit on one page, so there is no next page. */
    static final class VisiblePeople implements People.LoadPeopleResult {
        private final Status status;

        VisiblePeople(Status status) {
            this.status = status;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        @Override
        public String getNextPageToken() {
            return null;
        }
    }

    /** A result that is already there. */
    static final class DoneResult extends PendingResult<People.LoadPeopleResult> {
        private final People.LoadPeopleResult result;
        private boolean canceled;

        DoneResult(People.LoadPeopleResult result) {
            this.result = result;
        }

        @Override
        public People.LoadPeopleResult await() {
            return result;
        }

        @Override
        public People.LoadPeopleResult await(long time, TimeUnit unit) {
            return result;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public void setResultCallback(ResultCallback<? super People.LoadPeopleResult> callback) {
            if (!canceled) {
                callback.onResult(result);
            }
        }

        @Override
        public void setResultCallback(ResultCallback<? super People.LoadPeopleResult> callback, long time, TimeUnit unit) {
            setResultCallback(callback);
        }
    }

    static final class AccountImpl implements Account {
        @Override
        public void clearDefaultAccount(GoogleApiClient client) {
            clientOf(client).clearAccount();
        }
    }
}
