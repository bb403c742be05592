/*
 * Process-wide holder for deposit and transfer data, kept in static ConfigStore instances under
 * fixed keys. Two stores exist from class load with fixed capacities; the others are created by
 * the first setter call, with a capacity computed from the byte lengths of the check images in the
 * first model given, and are then reused. Each getter for a lazily created store dereferences it,
 * so its setter must run first. clear passes -1 to trimToSize on each store that exists.
 */
package com.welriren.mobilebanking.model.deposit;

import com.welriren.mobilebanking.controllers.activities.deposit.DepositConsumer;
import com.welriren.mobilebanking.model.transfer.TransferSpinnerModel;

import config.ConfigStore;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class MCDCache {
    private static final String TRANSFER_HISTORY_KEY = "TRANSFER_HISTORY_MODEL";
    private static final String DEPOSIT_HISTORY_KEY = "HISTORY_MODEL";
    private static final String DEPOSIT_MODEL_KEY = "SUBMIT_MODEL";
    private static final String DEPOSIT_SUMMARY_KEY = "SUMMARY_MODEL";
    private static final String KEY_CHECK_FRONT = "check_front";
    private static final String KEY_CHECK_BACK = "check_back";
    private static final String KEY_TO_SELECTED_ACCOUNT = "Selected_account";
    /**
     * Used only for the selected TransferSpinnerModel through getSpinnerModel and setSpinnerModel;
     * like transfersCache it is final and built at class load.
     */
    private static final ConfigStore depositHistoryCache = new ConfigStore(2097152);
    private static final ConfigStore transfersCache = new ConfigStore(8388608);
    private static ConfigStore summaryCache;
    private static ConfigStore submitHistoryCache;
    private static ConfigStore submitCache;
    private static ConfigStore imgFrontCache;
    private static ConfigStore imgBackCache;
    /**
     * All fields are static, so the object getInstance creates is only an access point; every
     * instance reads and writes the same stores.
     */
    private static MCDCache INSTANCE;

    public static MCDCache getInstance() {
        if (INSTANCE == null)
            INSTANCE = new MCDCache();
        return INSTANCE;
    }

    public void clear() {
        if (submitCache != null)
            submitCache.trimToSize(-1);
        if (submitHistoryCache != null)
            submitHistoryCache.trimToSize(-1);
        if (depositHistoryCache != null)
            depositHistoryCache.trimToSize(-1);
        if (transfersCache != null)
            transfersCache.trimToSize(-1);
        if (summaryCache != null)
            summaryCache.trimToSize(-1);
        if (imgFrontCache != null)
            imgFrontCache.trimToSize(-1);
        if (imgBackCache != null)
            imgBackCache.trimToSize(-1);
    }

    public List<DepositHistoryModel> getDepositHistory() {
        return (List<DepositHistoryModel>) submitHistoryCache.get(DEPOSIT_HISTORY_KEY);
    }

    public void setDepositHistory(List<DepositHistoryModel> historyModel) {
        // Capacity is fixed on the first call only; a later, larger history reuses the store sized
        // for the first.
        if (submitHistoryCache == null) {
            AtomicInteger frontSize = new AtomicInteger();
            AtomicInteger rearSize = new AtomicInteger();
            // A null or empty first history creates the store with base capacity 3145728 and
            // returns without storing the list; once the store exists, a null or empty list goes
            // through to put.
            if (historyModel == null || historyModel.isEmpty()) {
                submitHistoryCache = new ConfigStore(3145728);
                return;
            } else {
                // Each entry is handed to a DepositConsumer built around the two counters, which
                // are then read as front and rear byte totals. Example: totals 500000 and 400000
                // give 500000 + 3145728 + 400000 = 4045728.
                historyModel.forEach(new DepositConsumer(frontSize, 2, rearSize));
                int frontTotalSize = frontSize.get();
                frontTotalSize += 3145728;
                int rearTotalSize = rearSize.get();
                int imgTotalSize = frontTotalSize + rearTotalSize;
                submitHistoryCache = new ConfigStore(imgTotalSize);
            }
        }
        submitHistoryCache.put(DEPOSIT_HISTORY_KEY, historyModel);
    }

    public DepositSummary getDepositSummary() {
        return (DepositSummary) summaryCache.get(DEPOSIT_SUMMARY_KEY);
    }

    public void setDepositSummary(DepositSummary summaryModel) {
        if (summaryCache == null) {
            int i = 0;
            // Sized from the first summary: front 200000 and rear 150000 bytes give 1048576 +
            // 200000 + 150000 = 1398576. The first call therefore needs a non-null model whose
            // images are byte arrays or null.
            int frontSize = 1048576 + (summaryModel.getFrontImage() != null ? ((byte[]) summaryModel.getFrontImage()).length :
                0);
            int rearSize = (summaryModel.getRearImage() != null ? ((byte[]) summaryModel.getRearImage()).length : 0);
            i = frontSize + rearSize;
            summaryCache = new ConfigStore(i);
        }
        summaryCache.put(DEPOSIT_SUMMARY_KEY, summaryModel);
    }

    public DepositSubmitModel getSubmitModel() {
        return (DepositSubmitModel) submitCache.get(DEPOSIT_MODEL_KEY);
    }

    public void setSubmitModel(DepositSubmitModel submitModel) {
        // Same first-call sizing as setDepositSummary, taken from the submit model's images.
        if (submitCache == null) {
            int i = 0;
            int frontSize = 1048576 + (submitModel.getFrontImage() != null ? ((byte[]) submitModel.getFrontImage()).length :
                0);
            int rearSize = (submitModel.getRearImage() != null ? ((byte[]) submitModel.getRearImage()).length : 0);
            i = frontSize + rearSize;
            submitCache = new ConfigStore(i);
        }
        submitCache.put(DEPOSIT_MODEL_KEY, submitModel);
    }

    public byte[] getFrontCheckImg() {
        return (byte[]) imgFrontCache.get(KEY_CHECK_FRONT);
    }

    public void setImageFrontCache(byte[] imageFront) {
        // A null or empty image replaces the store with a fresh one of base capacity, dropping any
        // front image kept before, and stores nothing; a non-empty image reuses an existing store.
        if (imageFront == null || imageFront.length == 0)
            imgFrontCache = new ConfigStore(1048576);
        else {
            if (imgFrontCache == null)
                imgFrontCache = new ConfigStore(1048576 + imageFront.length);
            imgFrontCache.put(KEY_CHECK_FRONT, imageFront);
        }
    }

    public byte[] getBackCheckImg() {
        return (byte[]) imgBackCache.get(KEY_CHECK_BACK);
    }

    public void setImageBackCache(byte[] imageBackCache) {
        // Same rule as the front image: an empty image resets the store, and a non-empty one is
        // put into the existing or newly sized store.
        if (imageBackCache == null || imageBackCache.length == 0)
            MCDCache.imgBackCache = new ConfigStore(1048576);
        else {
            if (MCDCache.imgBackCache == null)
                MCDCache.imgBackCache = new ConfigStore(1048576 + imageBackCache.length);
            MCDCache.imgBackCache.put(KEY_CHECK_BACK, imageBackCache);
        }
    }

    public TransferSpinnerModel getSpinnerModel() {
        return (TransferSpinnerModel) depositHistoryCache.get(KEY_TO_SELECTED_ACCOUNT);
    }

    public void setSpinnerModel(TransferSpinnerModel model) {
        depositHistoryCache.put(KEY_TO_SELECTED_ACCOUNT, model);
    }

    public List<TransferSpinnerModel> getTransfers() {
        return (List<TransferSpinnerModel>) transfersCache.get(TRANSFER_HISTORY_KEY);
    }

    public void setTransfersCache(List<TransferSpinnerModel> model) {
        transfersCache.put(TRANSFER_HISTORY_KEY, model);
    }

    // Adds the byte sizes of a history entry's check images to the running totals
    public static void countDepositImageBytes(AtomicInteger frontIntegerRef, AtomicInteger rearIntegerRef,
        DepositHistoryModel model) {
        // Needs a non-null DepositSummary on the model; each image found must be a byte array, and
        // its length is added atomically to its own counter.
        if (model.getDepositSummary().getFrontImage() != null)
            frontIntegerRef.addAndGet(((byte[]) model.getDepositSummary().getFrontImage()).length);
        if (model.getDepositSummary().getRearImage() != null)
            rearIntegerRef.addAndGet(((byte[]) model.getDepositSummary().getRearImage()).length);
    }
}
