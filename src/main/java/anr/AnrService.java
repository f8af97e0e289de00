/*
 * Sends an ANR report and its related data to the backend through one NetworkManager, and turns
 * each RxJava response stream into Request.Callbacks results. reportAnr posts the state items,
 * title, thread details, message and attachment count, and passes the id read from the JSON reply
 * to the caller. uploadAttachments and uploadAnrLogs post to endpoints whose :crash_token
 * placeholder is filled from the model's crash token, so that token is needed before either is
 * called. Attachment uploads decrypt each file, mark it SYNCED and run one request at a time. Each
 * reply then deletes the first SYNCED attachment from disk, from the model's list and from the
 * attachments database.
 */
package anr;

import android.content.Context;

import com.instabug.library.internal.storage.AttachmentsUtility;
import com.instabug.library.internal.storage.cache.AttachmentsDbHelper;
import com.instabug.library.model.Attachment;
import com.instabug.library.model.State;
import com.instabug.library.network.NetworkManager;
import com.instabug.library.network.Request;
import com.instabug.library.network.RequestResponse;
import com.instabug.library.util.InstabugSDKLogger;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;

import io.reactivex.observers.DisposableObserver;

import model.AnrModel;

import org.json.JSONException;
import org.json.JSONObject;

public class AnrService {
    /**
     * Created lazily by getInstance; the constructor is public, so other instances can still be
     * made, each with its own NetworkManager.
     */
    private static AnrService instance;

    private NetworkManager networkManager;

    public AnrService() {
        networkManager = new NetworkManager();
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized AnrService getInstance() {
        if (instance == null) {
            instance = new AnrService();
        }
        return instance;
    }

    /**
     * A JSONException from building the request is thrown to the caller before anything is sent.
     * After that the caller gets the report id from the reply, or a Throwable on a null body or a
     * network error.
     */
    public void reportAnr(Context context, AnrModel model, final Request.Callbacks<String, Throwable> callbacks) throws JSONException {
        Request request = buildReportAnrRequest(context, model);
        InstabugSDKLogger.d("AnrsService", request.getRequestBody());
        DisposableObserver<RequestResponse> anrsObserver = createReportAnrObserver(callbacks, model);
        networkManager.doRequest(request)
                .subscribe(anrsObserver);
    }



    public Request buildReportAnrRequest(Context context, AnrModel anrModel) throws JSONException {
        Request request = networkManager.buildRequest(context, Request.Endpoint.REPORT_ANR, Request.RequestMethod.Post);


        // Every state item with a non-null key becomes a body parameter. Items with null keys are
        // logged but skipped, and a null state or item list adds nothing.
        if (anrModel.getState() != null) {
            ArrayList<State.StateItem> logsItems = anrModel.getState().getStateItems();
            if (logsItems != null && logsItems.size() > 0) {
                for (int i = 0; i < logsItems.size(); i++) {
                    InstabugSDKLogger.d("AnrsService", "Anr State Key: " + logsItems.get(i).getKey() + ", Anr State value: " + logsItems.get(i).getValue());
                    if (logsItems.get(i).getKey() != null) {
                        request.addRequestBodyParameter(logsItems.get(i).getKey(), logsItems.get(i).getValue());
                    }
                }
            }
        }

        request.addRequestBodyParameter("title", anrModel.getTitle());

        request.addRequestBodyParameter("threads_details", anrModel.getThreadsDetails());

        request.addRequestBodyParameter("ANR_message", anrModel.getMessage());


        // attachments_count is sent only when there is at least one attachment. For example, three
        // attachments send 3, while an empty or null list sends no field at all.
        if (anrModel.getAttachments() != null && anrModel.getAttachments().size() > 0) {
            request.addRequestBodyParameter("attachments_count", anrModel.getAttachments().size());
        }

        return request;
    }

    private DisposableObserver<RequestResponse> createReportAnrObserver(final Request.Callbacks<String, Throwable> callbacks,
                                                                      final AnrModel anrModel) {
        return new DisposableObserver<RequestResponse>() {

            @Override
            public void onNext(RequestResponse requestResponse) {
                InstabugSDKLogger.addVerboseLog("AnrsService", "ReportingAnrRequest onNext, Response code: " + requestResponse.getResponseCode() + "Response body: " + requestResponse.getResponseBody());
                try {

                    // The body is cast to String and parsed as JSON, and its "id" string goes to
                    // onSucceeded. A null body fails the callback, but a body that is not JSON or
                    // lacks "id" is only logged, and then no callback runs.
                    if (requestResponse.getResponseBody() != null) {
                        JSONObject jsonObject = new JSONObject((String) requestResponse.getResponseBody());
                        callbacks.onSucceeded(jsonObject.getString("id"));

                    } else {
                        callbacks.onFailed(new JSONException("requestResponse.getResponseBody() returned null"));
                    }
                } catch (JSONException e) {
                    InstabugSDKLogger.e(AnrService.this, "Couldn't parse Anr request response.", e);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {
                InstabugSDKLogger.d(AnrService.this, "Reporting ANR: " + anrModel.getTitle() + " started.");
            }

            @Override
            public void onError(Throwable e) {
                // On a request error the attachments are encrypted again and their database
                // entries updated before the caller is told, so they are stored encrypted while
                // the report has not gone through.
                InstabugSDKLogger.e("AnrsService", "ReportingAnrRequest got error: ", e);

                // encrypt attachments
                AttachmentsUtility.encryptAttachmentsAndUpdateDb(anrModel.getAttachments());

                callbacks.onFailed(e);

            }

        };
    }

    public void uploadAttachments(Context context, AnrModel model, Request.Callbacks<Boolean, AnrModel> callbacks) throws JSONException {
        InstabugSDKLogger.d("AnrsService", "Uploading Anr attachments");

        ArrayList<Observable<RequestResponse>> observables = prepareAttachmentRequests(context, model);
        DisposableObserver<RequestResponse> observer = createAttachmentUploadObserver(model, callbacks);
        // A maximum concurrency of 1 makes merge subscribe to the requests one after another in
        // list order, and the upload observer relies on this order to match each reply to an
        // attachment. With no requests the merge completes at once.
        Observable.merge(observables, 1)
                .subscribe(observer);
    }

    /**
     * Posts the model's log items (getLogsItems, not the state items used by the ANR report) to
     * CRASH_LOGS after the :crash_token placeholder is replaced with the model's token. Items with
     * null keys are skipped.
     */
    public Request buildCrashLogsRequest(Context context, AnrModel crash) throws JSONException {
        Request request = networkManager.buildRequest(context, Request.Endpoint.CRASH_LOGS, Request.RequestMethod.Post);

        request.setEndpoint(request.getEndpoint().replaceAll(":crash_token", crash.getCrashToken()));

        if (crash.getState() != null) {
            ArrayList<State.StateItem> logsItems = crash.getState().getLogsItems();
            if (logsItems != null && logsItems.size() > 0) {
                for (State.StateItem item : logsItems) {
                    if (item.getKey() != null) {
                        request.addRequestBodyParameter(item.getKey(), item.getValue());
                    }
                }
            }
        }

        return request;
    }

    public Request buildAttachmentRequest(Context context, AnrModel crash, Attachment attachment) throws JSONException {
        // Builds a multipart request whose endpoint has :crash_token replaced with the model's
        // crash token. The metadata carries the attachment type.
        Request request = networkManager.buildRequest(context, Request.Endpoint.ADD_CRASH_ATTACHMENT, Request.RequestMethod.Post, NetworkManager.RequestType.MULTI_PART);

        request.setEndpoint(request.getEndpoint().replaceAll(":crash_token", crash.getCrashToken()));


        request.addParameter("metadata[file_type]", attachment.getType());

        // Duration metadata is added for audio attachments only.
        if (attachment.getType() == Attachment.Type.AUDIO) {
            request.addParameter("metadata[duration]", attachment.getDuration());
        }

        // Without both a name and a local path, the request carries metadata but no file part.
        if (attachment.getName() != null && attachment.getLocalPath() != null) {
            request.setFileToUpload(new Request.FileToUpload(
                    "file",
                    attachment.getName(),
                    attachment.getLocalPath(),
                    attachment.getFileType()));
        }

        return request;
    }

    /**
     * getAttachments() must be non-null, since its size is read first. An attachment is queued
     * only if it decrypts and its local file exists with a non-zero length. Skipped attachments
     * stay in the list without being marked SYNCED. For example, with three attachments where the
     * second file is empty, two observables are returned and only the first and third are SYNCED.
     */
    public ArrayList<Observable<RequestResponse>> prepareAttachmentRequests(Context context, AnrModel anrModel) throws JSONException {
        ArrayList<Observable<RequestResponse>> observables = new ArrayList<>(anrModel.getAttachments().size());
        //Iterate over the attachments and excecute the api call
        for (int i = 0; i < anrModel.getAttachments().size(); i++) {
            Attachment attachment = anrModel.getAttachments().get(i);

            //decryption of attachment file
            if (AttachmentsUtility.decryptAttachmentAndUpdateDb(attachment)) {

                // The request is built before the file checks, so an attachment that is then
                // skipped still gets a request built, but it is never sent.
                Request request = buildAttachmentRequest(context, anrModel, attachment);
                if (attachment.getLocalPath() != null) {
                    File attachmentFile = new File(attachment.getLocalPath());
                    if (attachmentFile.exists() && attachmentFile.length() > 0) {
                        // SYNCED is set when the request is queued, not when it succeeds. The
                        // upload observer reads it as "awaiting a reply" and clears it by removing
                        // the attachment.
                        attachment.setAttachmentState(Attachment.AttachmentState.SYNCED);
                        Observable<RequestResponse> observable = networkManager.doRequest(request);
                        observables.add(observable);
                    } else {
                        InstabugSDKLogger.w("AnrsService", "Skipping attachment file of type " + attachment.getType() + " because it's either not found or empty file");

                    }
                } else {
                    InstabugSDKLogger.w("AnrsService", "Skipping attachment file of type " + attachment.getType() + " because it's either not found or empty file");

                }
            } else {
                // log that we've failed to decrypt the attachment
                InstabugSDKLogger.w("AnrsService", "Skipping attachment file of type " + attachment.getType() + " because it was not decrypted successfully");
            }

        }
        return observables;
    }

    /**
     * Returns the index of the first SYNCED attachment, or -1 when none is left. Both onNext and
     * onComplete of the upload observer depend on this lookup.
     */
    private static int indexOfUploaded(AnrModel anrModel) {
        for (int i = 0; i < anrModel.getAttachments().size(); i++) {
            if (anrModel.getAttachments().get(i).getAttachmentState() == Attachment.AttachmentState.SYNCED) {
                return i;
            }
        }
        return -1;
    }

    private DisposableObserver<RequestResponse> createAttachmentUploadObserver(final AnrModel anrModel,
                                                                             final Request.Callbacks<Boolean, AnrModel> callbacks) {
        return new DisposableObserver<RequestResponse>() {


            @Override
            public void onNext(RequestResponse requestResponse) {
                InstabugSDKLogger.addVerboseLog("AnrsService", "uploadingAnrAttachmentRequest onNext, Response code: " + requestResponse.getResponseCode() + ", Response body: " + requestResponse.getResponseBody());
                // Uploads run one at a time in list order, so each response is matched to the
                // first attachment whose upload was started (SYNCED); skipped ones are passed over.
                int head = indexOfUploaded(anrModel);
                if (head != -1 && anrModel.getAttachments().get(head).getLocalPath() != null) {
                    File attachmentDir = new File(anrModel.getAttachments().get(head).getLocalPath());

                    boolean isDeleted = attachmentDir.delete();

                    // It is removed even when deleting the file failed, so a response never
                    // matches the same attachment twice.
                    Attachment attachment = anrModel.getAttachments().remove(head);
                    if (!isDeleted) {
                        InstabugSDKLogger.w("AnrsService", "Attachment: " + attachment + " is not removed");
                    } else {
                        InstabugSDKLogger.d("AnrsService", "Attachment: " + attachment + " is removed");
                    }

                    // The database row is deleted by id when one is known (not -1), otherwise by
                    // name within the model's directory. With neither, nothing is deleted from the
                    // database.
                    if (attachment.getId() != -1) {
                        AttachmentsDbHelper.delete(attachment.getId());
                    } else if (attachment.getName() != null) {
                        AttachmentsDbHelper.delete(attachment.getName(), anrModel.getDirectory());
                    }
                }

            }

            @Override
            public void onComplete() {
                InstabugSDKLogger.d("AnrsService", "uploadingAnrAttachmentRequest completed");
                //if all uploaded attachments were answered
                if (indexOfUploaded(anrModel) == -1) {
                    callbacks.onSucceeded(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                InstabugSDKLogger.d("AnrsService", "uploadingAnrAttachmentRequest got error: " + e.getMessage());
                // merge stops at the first error, so uploads queued after it are not sent. The
                // model goes back to the caller with the attachments that were not removed.
                callbacks.onFailed(anrModel);
            }

            @Override
            public void onStart() {
                InstabugSDKLogger.d("AnrsService", "uploadingAnrAttachmentRequest started");
            }
        };
    }

    /**
     * A JSONException while building the request is reported through onFailed at once instead of
     * being thrown.
     */
    public void uploadAnrLogs(Context context, AnrModel model, final Request.Callbacks<Boolean, AnrModel> callbacks) {
        Request request;
        try {
            request = buildCrashLogsRequest(context, model);
            DisposableObserver<RequestResponse> requestResponseResponseObserver = createAnrLogsUploadObserver(model, callbacks);
            networkManager.doRequest(request)
                    .subscribe(requestResponseResponseObserver);
        } catch (JSONException e) {
            InstabugSDKLogger.d("AnrsService", "uploading ANR logs got Json error: " + e.getMessage());
            callbacks.onFailed(model);
        }

    }

    private DisposableObserver<RequestResponse> createAnrLogsUploadObserver(final AnrModel anrModel, final Request.Callbacks<Boolean, AnrModel> callbacks) {
        return new DisposableObserver<RequestResponse>() {


            @Override
            public void onNext(RequestResponse requestResponse) {
                InstabugSDKLogger.addVerboseLog("AnrsService", "Uploading ANR logs onNext, Response code: " + requestResponse.getResponseCode() + "Response body: " + requestResponse.getResponseBody());
            }

            @Override
            public void onComplete() {
                InstabugSDKLogger.d("AnrsService", "Uploading ANR logs completed");
                // Success is reported on completion. onNext only logs, so the response code and
                // body do not change the result.
                callbacks.onSucceeded(true);
            }

            @Override
            public void onStart() {
                InstabugSDKLogger.d("AnrsService", "Uploading ANR logs started");
            }


            @Override
            public void onError(Throwable e) {
                InstabugSDKLogger.d("AnrsService", "Uploading ANR logs got error: " + e.getMessage());
                callbacks.onFailed(anrModel);
            }
        };
    }

}
