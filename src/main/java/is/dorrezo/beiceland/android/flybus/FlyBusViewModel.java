/*
 * Beiceland version of FlyBusAbstractViewModel. It points the shared Client at the activity, build
 * flavour and BEICELAND affiliation. It fetches pickup addresses and pickup times as Rx
 * subscriptions kept in one CompositeSubscription. Each result goes to a callback from the
 * fragment, and each error shows a dialog. The address load also records where the KEF and BSI
 * entries sit and builds a list without KEF. dispose runs onDestroyViewModel and clears the
 * subscriptions, which drops answers not yet delivered.
 */
package is.dorrezo.beiceland.android.flybus;

import android.app.Activity;
import android.util.Log;
import is.dorrezo.beiceland.android.BuildConfig;
import is.dorrezo.beiceland.android.R;
import is.dorrezo.beiceland.android.utils.Utils;

import is.dorrezo.flybuslibrary.android.Utils.Constants;
import is.dorrezo.flybuslibrary.android.api.Client;
import is.dorrezo.flybuslibrary.android.api.ClientInterface;
import is.dorrezo.flybuslibrary.android.api.FlyBusAbstractViewModel;
import is.dorrezo.flybuslibrary.android.api.FlyBusLibraryInterface;

import java.util.ArrayList;
import java.util.Collection;

import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Action3;
import rx.subscriptions.CompositeSubscription;

import dorrezo.jamie.common.json.crm.JsonFlybusTime;
import dorrezo.jamie.common.json.crm.JsonFlybusTimes;
import dorrezo.jamie.common.json.crm.JsonPickupAddress;

/**
 * Business logic for the FlyBus UI.
 */
public class FlyBusViewModel extends FlyBusAbstractViewModel {

    /**
     * Set through setDefaultIndexes to the KEF and BSI positions in the full address list.
     */
    public int kefIdx;
    public int bsiIdx;
    /**
     * Null until the first pickup load succeeds; FlyBusFragment.onResume reloads while it is still
     * null.
     */
    public Collection<JsonPickupAddress> addresses;
    public ArrayList<JsonPickupAddress> addressesKefExcluded;
    /**
     * Package-private so FlyBusFragment can check for pending loads. clear() unsubscribes
     * everything but leaves the composite usable for later loads.
     */
    CompositeSubscription internalCompositeSubscription;

    private final Activity activity;

    private int hasReturn;

    private static final String TAG = FlyBusViewModel.class.getSimpleName();

    public FlyBusViewModel(Activity activity, FlyBusLibraryInterface flybusLibraryInterface) {

        this.activity = activity;
        this.flybusLibraryInterface = flybusLibraryInterface;

        internalCompositeSubscription = new CompositeSubscription();

        Client.sharedClient(activity, getBuildConfig(), Constants.Affiliation.BEICELAND).setmContext(activity);

    }

    @Override
    public ClientInterface getClientInterface() {
        return Client.sharedClient(activity, getBuildConfig(), Constants.Affiliation.BEICELAND).getClientInterface();
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void setKefId(String kefId, String kefName) {

        // Only the name is kept here; the id argument is not stored by this method.
        this.kefName = kefName;
    }

    @Override
    public void setBSIId(String bsiId, String bsiName) {

        this.bsiName = bsiName;
    }


    public static Constants.Build getBuildConfig() {
        // Maps the build flavour to a Client build. Any flavour other than stage, prod or dev
        // falls back to DEV.
        switch (BuildConfig.FLAVOR) {
            case "stage":
                return Constants.Build.STAGE;

            case "prod":
                return Constants.Build.PROD;

            case "dev":
                return Constants.Build.DEV;

            default:
                return Constants.Build.DEV;
        }
    }

    /**
     * Gives the position of addressID in the chosen list. A missing id also returns 0, which cannot
     * be told apart from a match at the first entry.
     */
    public int getAddressIndex(String addressID, boolean includeKef) {

        int index = 0;

        // Example: for addresses [A, KEF, B], "B" gives 2 with includeKef and 1 without, because
        // the KEF-free list is [A, B].
        Collection<JsonPickupAddress> addressToUse = includeKef ? addresses : addressesKefExcluded;

        for (JsonPickupAddress address : addressToUse) {

            if (address.addressId.equals(addressID)) {
                return index;
            } else {
                index++;
            }
        }

        return 0;
    }

    public Action1<JsonFlybusTime> updateOutboundPickupTime() {
        return new Action1<JsonFlybusTime>() {
            @Override
            public void call(JsonFlybusTime jsonFlybusTime) {

                // The picker is closed before the chosen time is stored.
                FlyBusFragment.toggleSlider();
                updateOutboundPickupTime(jsonFlybusTime);
            }
        };
    }

    public Action1<JsonFlybusTime> updateRetPickupTime() {
        return new Action1<JsonFlybusTime>() {
            @Override
            public void call(JsonFlybusTime jsonFlybusTime) {

                FlyBusFragment.toggleSlider();
                updateReturnPickupTime(jsonFlybusTime);
            }
        };
    }


    public void setDefaultIndexes(int fromSelected, int toSelected) {

        this.kefIdx = fromSelected;
        this.bsiIdx = toSelected;

    }


    public void getTimes(String formattedDate, final Action1<JsonFlybusTimes> callBack) {


        // Added to the composite so that dispose cancels a time request that is still pending;
        // onNext forwards the times unchanged.
        this.internalCompositeSubscription.add(getTimes(formattedDate).subscribe(new Subscriber<JsonFlybusTimes>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                // On error the callback is never called, so no times reach the view; the user is told.
                Log.e(TAG, e.getMessage());
                Utils.displayMessage(activity, R.string.dialog_title_error, activity.getString(R.string.flybus_voucher_server_error));
            }

            @Override
            public void onNext(JsonFlybusTimes jsonFlybusTimes) {

                callBack.call(jsonFlybusTimes);
            }
        }));


    }


    /**
     * The raw Action3 is called with the address collection, the KEF index and the BSI index, in
     * that order.
     */
    public void getLoginAndGetPickups(final Action3 action) {

        this.internalCompositeSubscription.add(loginAndGetPickups().subscribe(new Subscriber<Collection<JsonPickupAddress>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only a dialog is shown, and addresses stays null.
                Utils.displayMessage(activity, R.string.dialog_title_error, activity.getString(R.string.flybus_voucher_server_error));
            }

            @Override
            public void onNext(Collection<JsonPickupAddress> addressResults) {
                // index counts positions in the full list. The KEF entry sets from and is kept out
                // of addressesKefExcluded. The BSI entry sets to and stays in it. Example: [A,
                // KEF, BSI] gives from 1, to 2 and excluded [A, BSI]; if an id is absent, its
                // index stays 0.
                int index = 0;

                int to = 0;
                int from = 0;


                addressesKefExcluded = new ArrayList<>();

                for (JsonPickupAddress address : addressResults) {
                    if (address.addressId.equals(getKefId())) {

                        from = index;
                        setKefId(address.addressId, address.name);
                    } else {
                        addressesKefExcluded.add(address);
                    }

                    if (address.addressId.equals(getBsiId())) {

                        to = index;
                        setBSIId(address.addressId, address.name);

                    }

                    index++;
                }

                // addresses and the indexes are stored before the callback runs, so the fragment
                // can read addressesKefExcluded and later sees addresses as non-null.
                addresses = addressResults;

                setDefaultIndexes(from, to);


                action.call(addressResults, from, to);

            }
        }));
    }

    public void dispose() {
        onDestroyViewModel();

        // clear() runs after onDestroyViewModel, and the composite is reused for the next
        // getLoginAndGetPickups or getTimes.
        this.internalCompositeSubscription.clear();
    }
}
