/*
 * Downloads an asset from its URL into the asset's own local file. downloadFile builds a GET
 * request of type FILE_DOWNLOAD with an SDK-version header. It subscribes on the download
 * scheduler, observes on Android's main thread and returns the subscribed observer so the caller
 * can dispose it. Every emitted response is reported as success with the same AssetEntity,
 * whatever its status code. Only observable errors reach onFailed.
 */
package services;

import android.annotation.SuppressLint;
import android.content.Context;

import com.instabug.library.model.AssetEntity;
import com.instabug.library.network.NetworkManager;
import com.instabug.library.network.Request;
import com.instabug.library.network.RequestResponse;
import com.instabug.library.util.DeviceStateProvider;
import com.instabug.library.util.InstabugSDKLogger;

import io.reactivex.observers.DisposableObserver;

import threading.ThreadSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class FilesService {
    private static final String TAG = "FilesService";

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static FilesService instance;
    private NetworkManager networkManager;

    public static FilesService getInstance() {
        if (instance == null) {
            instance = new FilesService();
        }
        return instance;
    }

    private FilesService() {
        networkManager = new NetworkManager();

    }

    @SuppressLint("ERADICATE_RETURN_NOT_NULLABLE")
    Request buildDownloadRequest(AssetEntity assetEntity) {
        String downloadUrl = assetEntity.getUrl();
        Request.RequestMethod requestMethod = Request.RequestMethod.Get;
        NetworkManager.RequestType requestType = NetworkManager.RequestType.FILE_DOWNLOAD;
        // getFile() must return a file here, since its path is read without a check.
        String destinationFilePath = assetEntity.getFile().getPath();

        Request request = new Request(downloadUrl, requestType);
        request.setRequestMethod(requestMethod);
        request.setDownloadedFile(destinationFilePath);

        request.addHeader(new Request.RequestParameter("IBG-SDK-VERSION", DeviceStateProvider.getSdkVersion()));

        return request;
    }

    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
    public DisposableObserver<RequestResponse> downloadFile(
            Context context,
            final AssetEntity assetEntity,
            final Request.Callbacks<AssetEntity, Throwable> callbacks) {
        InstabugSDKLogger.d(TAG, "Downloading file request");
        Request request = buildDownloadRequest(assetEntity);

        // subscribeWith returns the observer itself, which serves as the Disposable that lets the
        // caller stop further callbacks.
        return networkManager.doRequest(request)
                .subscribeOn(ThreadSchedulers.downloadScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<RequestResponse>() {


                    @Override
                    @SuppressLint("ERADICATE_PARAMETER_NOT_NULLABLE")
                    public void onNext(RequestResponse requestResponse) {
                        InstabugSDKLogger.d(TAG, "downloadFile request onNext, Response code: " + requestResponse.getResponseCode());
                        InstabugSDKLogger.addVerboseLog(TAG, "Response body: " + requestResponse.getResponseBody());

                        // The response code and body are only logged, and success is reported for
                        // any response that arrives.
                        callbacks.onSucceeded(assetEntity);
                    }

                    @Override
                    public void onComplete() {
                        InstabugSDKLogger.addVerboseLog(TAG, "downloadFile request completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        InstabugSDKLogger.e(TAG, "downloadFile request got error: " + e.getMessage());

                        // Network or download errors are logged and then passed to the caller
                        // unchanged.
                        callbacks.onFailed(e);

                    }
                });
    }

}
