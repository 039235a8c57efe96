/*
 * Keeps two separate string values in LiveData so that screens sharing this ViewModel can publish
 * and observe them. Each setter replaces the current value and notifies active observers.
 */
package com.quadavio.phclineman.ViewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SharedViewModel extends ViewModel {
    private final MutableLiveData<String> myListData = new MutableLiveData<>();
    private final MutableLiveData<String> publicListData = new MutableLiveData<>();

    public void setMyListData(String data) {
        // setValue must be called on the main thread, and the same holds in setPublicListData.
        myListData.setValue(data);
    }

    public LiveData<String> getMyListData() {
        return myListData;
    }

    public void setPublicListData(String data) {
        publicListData.setValue(data);
    }

    public LiveData<String> getPublicListData() {
        return publicListData;
    }
}
