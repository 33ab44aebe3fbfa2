/*
 * Callbacks that a host UI implements: one to report a FlybusPurchaseInputValidation error,
 * several to refresh parts of the booking screen, one to reload pickup times, and one to receive a
 * FlyBusAbstractViewModel.
 */
package is.dorrezo.flybuslibrary.android.api;

import is.dorrezo.flybuslibrary.android.models.FlybusPurchaseInputValidation;

public interface FlyBusLibraryInterface {

    /**
     * Receives a validation object whose getErrorMsg gives the text to show.
     */
    void inputValidationError(FlybusPurchaseInputValidation inputValidation);
    void updateDepartureDateUI();
    void updateReturnDateUI();
    void updatePassengerSummaryUI();
    void updateHasReturnUI ();
    void updateDeparturePickupTimesUI();
    void updateReturnPickupTimesUI();
    void updateOutboundTripUI();
    void updateReturnTripUI();
    void loadNewPickupTimes();
    void initViewModel(FlyBusAbstractViewModel viewModel);
}
