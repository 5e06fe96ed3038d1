/*
 * Uploads local image files to an Alibaba Cloud OSS bucket and builds the URLs under which goods
 * images are stored. initOSS must run first, because it creates the OSS client and stores the
 * single shared instance that getInstance returns, which is null until then. Callers go through
 * uploadChatImg or asyncPutImage, which check the key and the file, pick a content type with
 * getcontentType and start an asynchronous put. The outcome reaches an UploadCallback: progress
 * and failure arrive on the SDK's callback thread, while success is switched to the Android main
 * thread and carries a presigned public URL.
 */
package com.quatevex.erpcashier.oss;

import android.app.Application;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.quatevex.erpcashier.Constant.Constant;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class OssService {

    /**
     * The bucket that every put request targets, set once by the constructor.
     */
    private String mBucket;

    /**
     * SDK client used both for puts and for presigning the URL that is returned on success.
     */
    public OSS mOss;

    //单例模式
    private volatile static OssService instance;

    /**
     * Returns the instance built by the latest initOSS call, or null if initOSS has not run.
     */
    public static OssService getInstance(){
        return instance;
    }


    /**
     * 构造方法
     *
     * @param oss    调用接口
     * @param bucket bucket
     */
    public OssService(OSS oss, String bucket) {
        super();
        this.mOss = oss;
        this.mBucket = bucket;
    }

    //oss初始化创建实例
    public static void initOSS(Application application) {
        // Builds a new client from a plain-text access key pair and replaces the shared instance,
        // so a second call makes getInstance return a different client.
        String AccessKey = "YOUR_ACCESS_KEY_ID";
        String AccessKeySecret = "YOUR_ACCESS_KEY_SECRET";
        String endpoit = "oss-cn-beijing.aliyuncs.com";

        String bucket = "zhenbainong";

        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(AccessKey, AccessKeySecret);
        // Each request waits up to 15 000 ms to connect and per socket read, at most 5 requests
        // run at once, and a failed request is retried up to twice.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次

        OSSClient oss = new OSSClient(application, endpoit, credentialProvider, conf);
        // Turns on the SDK's own logging.
        OSSLog.enableLog();

        instance = new OssService(oss, bucket);
    }

    /**
     * Builds the full URL of a goods image as Constant.GOOD_LING_NAME followed by
     * ysy/goods_img/userId/tail_fileName.jpg. With userId 12, tail "a" and fileName "b", the path
     * part is ysy/goods_img/12/a_b.jpg, which is the key that uploadChatImg(false, "12/a_b", ...)
     * writes.
     */
    public static String getGoodsImgUrl(int userId , String tail , String fileName) {
        String url = new StringBuffer().append(Constant.GOOD_LING_NAME).append("ysy/goods_img/")
                .append(userId).append("/").append(tail).append("_").append(fileName).append(".jpg")
                .toString();
        return url;
    }

    /**
     * Uses the same scheme for group images but without the tail part, so userId 12 and fileName
     * "b" give ysy/goods_group_img/12/b.jpg.
     */
    public static String getGoodsGroupImgUrl(int userId , String fileName) {
        String url = new StringBuffer().append(Constant.GOOD_LING_NAME).append("ysy/goods_group_img/")
                .append(userId).append("/").append(fileName).append(".jpg")
                .toString();
        return url;
    }

    /**
     * Picks the folder from isGroup and puts it in front of fileName. asyncPutImage then appends
     * .jpg, so a fileName that already ends in .jpg would be stored as .jpg.jpg.
     */
    public void uploadChatImg(boolean isGroup, String fileName, String filePath, UploadCallback uploadCallback){
        if (isGroup){
            asyncPutImage("ysy/goods_group_img/" + fileName, filePath, uploadCallback);
        }else {
            asyncPutImage("ysy/goods_img/" + fileName, filePath, uploadCallback);
        }
    }

    public void asyncPutImage(String objectKey, String filePath, final UploadCallback uploadCallback) {
        // An empty key or a missing file only logs a warning and returns without calling
        // uploadCallback, so the caller hears neither success nor failure.
        if (objectKey.equals("")) {
            Log.w("AsyncPutImage", "ObjectNull");
            return;
        }

        File file = new File(filePath);

        if (!file.exists()) {
            Log.w("AsyncPutImage", "FileNotExist");
            Log.w("LocalFile", filePath);
            return;
        }

        // 获取文件类型
        String suffix = filePath.substring(filePath.lastIndexOf("."));
        // The suffix runs from the last dot, so "/a/b.gif" gives ".gif" and image/gif. filePath
        // must contain a dot, because lastIndexOf returns -1 otherwise and substring(-1) throws.
        ObjectMetadata objectMetadata = new ObjectMetadata();//上传文件元信息
        objectMetadata.setContentType(getcontentType(suffix));

        // The stored key is objectKey plus .jpg whatever the local file's extension, while the
        // content type set above still follows that extension.
        final PutObjectRequest put = new PutObjectRequest(mBucket, objectKey + ".jpg", filePath, objectMetadata);

        // Progress is passed on unchanged and on the SDK's callback thread, not the main thread.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);

                final long percent = (100 * currentSize) / totalSize;
                if (uploadCallback != null) {
                    uploadCallback.onProgress(request, currentSize, totalSize);
                }
            }
        });

        // The put runs asynchronously, so this method returns before either callback fires.
        mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // On success the result is wrapped in a one-item Observable that is observed on
                // the main thread, so the observer below runs there.
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());
                mOss.presignPublicObjectURL("zhenbainong", request.getObjectKey());

                // 切到主线程回调
                Observable.just(result).observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(Schedulers.io()).subscribe(new Observer<PutObjectResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    // onNext ignores the item, and success is reported from onComplete, which
                    // follows it.
                    @Override
                    public void onNext(PutObjectResult putObjectResult) {
                    }
                    // Reports failure with both exceptions null, since no OSS exception is
                    // involved at this point.
                    @Override
                    public void onError(Throwable e) {
                        if (uploadCallback != null) {
                            uploadCallback.onFailure(null, null);
                        }
                    }
                    @Override
                    public void onComplete() {
                        //成功回调
                        if (uploadCallback != null) {
                            // Passes the presigned public URL for the stored key, including the
                            // appended .jpg.
                            uploadCallback.onSuccess(mOss.presignPublicObjectURL("zhenbainong", request.getObjectKey()));
                        }
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    serviceException.printStackTrace();
                }
                // Either exception may be null, and both are passed on as received, on the SDK's
                // callback thread.
                if (uploadCallback != null) {
                    uploadCallback.onFailure(clientExcepion, serviceException);
                }
            }

        });

    }

    /**
     * Matches the extension with its leading dot and ignores case, so ".Gif" gives image/gif. Any
     * extension not listed falls through to image/jpeg.
     */
    public String getcontentType(String filenameExtension) {
        if (filenameExtension.equalsIgnoreCase(".BMP")) {
            return "image/bmp";
        }
        if (filenameExtension.equalsIgnoreCase(".GIF")) {
            return "image/gif";
        }
        if (filenameExtension.equalsIgnoreCase(".JPEG") ||
                filenameExtension.equalsIgnoreCase(".JPG") ||
                filenameExtension.equalsIgnoreCase(".PNG")) {
            return "image/jpeg";
        }
        if (filenameExtension.equalsIgnoreCase(".HTML")) {
            return "text/html";
        }
        if (filenameExtension.equalsIgnoreCase(".TXT")) {
            return "text/plain";
        }
        if (filenameExtension.equalsIgnoreCase(".VSD")) {
            return "application/vnd.visio";
        }
        if (filenameExtension.equalsIgnoreCase(".PPTX") ||
                filenameExtension.equalsIgnoreCase(".PPT")) {
            return "application/vnd.ms-powerpoint";
        }
        if (filenameExtension.equalsIgnoreCase(".DOCX") ||
                filenameExtension.equalsIgnoreCase(".DOC")) {
            return "application/msword";
        }
        if (filenameExtension.equalsIgnoreCase(".XML")) {
            return "text/xml";
        }
        return "image/jpeg";
    }
}
