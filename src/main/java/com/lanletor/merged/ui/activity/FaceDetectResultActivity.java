/*
 * Shows the outcome of a liveness face check and drives the steps that follow it. initData reads
 * the check result and extras from the launching intent, then either saves the best frame to a
 * file or shows the failure icon. initView then asks the presenter for the secondary account
 * status and, when there is an application number, for the bank card details. The status reply
 * starts the face photo upload, the returned server path feeds the face-detect request, and that
 * reply sets up the confirm button. Confirm either opens the account-opening SDK page with the
 * stored card details or requests a contract-signing URL and opens it in ContractDetailsActivity.
 */
package com.lanletor.merged.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.BHBankCardInfoBean;
import com.lanletor.merged.bean.BHBankStatusBean;
import com.lanletor.merged.bean.ContractSignBean;
import com.lanletor.merged.bean.FaceDetectBean;
import com.lanletor.merged.ui.contact.FaceDetectResultContact;
import com.lanletor.merged.ui.model.FaceDetectResultModel;
import com.lanletor.merged.ui.presenter.FaceDetectResultPresenter;
import com.lanletor.merged.utils.PicUtils;
import com.lanletor.merged.utils.TLog;
import com.lanletor.merged.utils.download.DownloadListener;
import com.lanletor.merged.utils.download.DownloadUtils;
import com.google.gson.Gson;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.megvii.livenesslib.util.ConUtil;
import com.yitong.entity.SdkParams;
import com.yitong.util.BhSdk;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FaceDetectResultActivity extends BaseActivity<FaceDetectResultPresenter, FaceDetectResultModel> implements FaceDetectResultContact.View {

    TextView tv_title;
    TextView tv_result;
    Button btn_confirm;
    Button btn_back;
    ImageView iv_result;

    /**
     * Application number from the intent extras; every request except the status query, and the
     * confirm action, are skipped while it is empty.
     */
    private String applyNo;
    /**
     * Set only when the intent result matches verify_success; returnUploadFaceResult sends the
     * face-detect request only when it is non-empty.
     */
    private String delta;
    //人脸信息
    private String faceImagePath; //人脸照片
    /**
     * Server-side path returned by the upload, sent as comPath in the face-detect request.
     */
    private String imagePath;
    /**
     * Non-null only after a successful face-detect reply; onActivityResult queries the account
     * result only then.
     */
    private FaceDetectBean faceBean; //人脸识别信息
    /**
     * Card details from returnBHBankInfoResult; cleared again if either ID photo download fails,
     * so confirm then falls back to goSign.
     */
    private BHBankCardInfoBean mDatas;
    /**
     * Stays -1 until the status reply sets it; only 0 selects the account-opening path in onClick
     * and the matching button label.
     */
    private int  status=-1;//二类户状态

    /**
     * Channel name from the intent; compared against one fixed channel string to decide whether
     * the account-opening path can apply.
     */
    private String loanChannel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_detect_result;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The light status bar flag exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tv_title.setText("人脸识别");
        // initData must run before these requests because it fills applyNo and faceImagePath,
        // which the status reply reads.
        initData();
        mPresenter.getBHBankStatus();
        if(!TextUtils.isEmpty(applyNo)) mPresenter.getBHBankInfo(applyNo);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.btn_back:
                // Both back controls report RESULT_OK to the caller, whatever the check outcome
                // was.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.btn_confirm:
                // Confirm does nothing without an application number; with the fixed channel,
                // status 0 and card details present it opens the account SDK, and every other case
                // goes to contract signing.
                if (!TextUtils.isEmpty(applyNo)){
                    if (!TextUtils.isEmpty(loanChannel)&&"渤海银行".equals(loanChannel)){
                        if (status==0&&mDatas!=null){
                            signBHbank(mDatas);
                        }else {
                            goSign(applyNo);
                        }
                    }else {
                        //跳转至签署合同
                        goSign(applyNo);
                    }
                }
                break;
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    private void initData() {
        Bundle bundle = this.getIntent().getExtras();
        String result = bundle.getString("result");
        applyNo=bundle.getString("applyNo");
        loanChannel=bundle.getString("loanChannel");//是否为渤海银行
        TLog.i("LOG_TAG", "result:" + result);
        TLog.i("LOG_TAG", "loanChannel:" + loanChannel);
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject obj = new JSONObject(result);
                // Any result other than the verify_success string, including a failure message,
                // takes the failure branch and shows that text.
                if (obj.getString("result").equals(getResources().getString(R.string.verify_success))) {
                    //验证通过
                    delta = bundle.getString("delta");
                    // The images extra is read as a serializable map of byte arrays keyed
                    // image_best and image_env; the best frame is what gets saved.
                    Map<String, Object> resMap = (Map<String, Object>) bundle.getSerializable("images");
                    byte[] bestImage = (byte[]) resMap.get("image_best");
                    byte[] envImage = (byte[]) resMap.get("image_env");
                    // faceImagePath is what later lets the status reply start the upload.
                    faceImagePath =  ConUtil.saveJPGFile(this, bestImage, "face_image");
                    TLog.i("LOG_TAG", "faceImagePath："+faceImagePath);
                } else {
                    // On failure faceImagePath stays null, so no upload or face-detect request
                    // follows and only the back button is offered.
                    btn_back.setVisibility(View.VISIBLE);
                    iv_result.setImageResource(R.drawable.face_detect_failed_icon);
                    if(!TextUtils.isEmpty(obj.getString("result"))) tv_result.setText(obj.getString("result"));
                    startAnimation(iv_result);
                }
            } catch (JSONException e) {
                // A malformed result string is only printed, leaving the screen in its layout
                // state.
                e.printStackTrace();
            }

        }
    }

    /**
     * 上传人脸照片
     * @param faceImagePath 人脸照片本地地址
     * @param applyNo 申请no
     */
    private void uploadFace(String faceImagePath,String applyNo){
        // Sends applyNo as a plain-text part and the photo as the form part named file, under the
        // file's own name; the reply arrives in returnUploadFaceResult.
        File file = new File(faceImagePath);
        final RequestBody faceNo = RequestBody.create(MediaType.parse("text/plain"), applyNo);
        final RequestBody  fileBody = RequestBody.create(MediaType.parse("multipart/form-data"),file);
        final MultipartBody.Part  body = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
        mPresenter.uploadFace(body,faceNo);
    }

    /**
     * 人脸识别信息上传
     * @param applyNo 申请no
     * @param delta 唯一标识符
     * @param comPath 图片对比文件保存路径
     */
    private void faceDetect(String applyNo,String delta,String comPath){
        // Gson turns this map into a JSON object with keys applyNo, comPath and delta; the reply
        // arrives in returnFaceDetectResult.
        Map<String, Object> param = new HashMap<>();
        param.put("applyNo",applyNo);
        param.put("comPath", comPath);
        param.put("delta", delta);
        Gson gson = new Gson();
        String strEntity = gson.toJson(param);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strEntity);
        mPresenter.faceDetect(requestBody);
    }

    /**
     * 跳转至渤海银行二类户开通
     */
    private void signBHbank(BHBankCardInfoBean upary){
        if (upary!=null){
            // Profession is split on hyphens: for "a-b-c" the part b becomes the profession type
            // and c the profession, and missing or empty parts are left unset.
            String[] professions = null;
            if (!TextUtils.isEmpty(upary.getProfession())){
                professions=upary.getProfession().split("-");
            }
            SdkParams sdkParams = new SdkParams();
            // The identity number fills both the client id and the ID number, and the card number
            // fills both card fields.
            sdkParams.setCustName(upary.getAccountName());
            sdkParams.setActionId("01");
            sdkParams.setMerchantId("YOUR_MERCHANT_ID");
            sdkParams.setCifClientId(upary.getIdentify());
            sdkParams.setIdNo(upary.getIdentify());
            sdkParams.setCardNo(upary.getCardNo());
            sdkParams.setBindCardNo(upary.getCardNo());
            sdkParams.setBankExNo(upary.getBankNo());
            sdkParams.setBankName(upary.getBankBranch());
            // Validity dates are set only when present.
            if (!TextUtils.isEmpty(upary.getVisaDate())) sdkParams.setVisaDate(upary.getVisaDate());
            if (!TextUtils.isEmpty(upary.getLosDate())) sdkParams.setLosDate(upary.getLosDate());
            sdkParams.setMobilePhone(upary.getPhone());
            sdkParams.setAddress(upary.getAddress());
            sdkParams.setReserve2("2");
            sdkParams.setIsNeedFaceCheck("N");
            if(professions!=null&&professions.length>1&&!TextUtils.isEmpty(professions[1])) sdkParams.setProfessionType(professions[1]);
            if(professions!=null&&professions.length>2&&!TextUtils.isEmpty(professions[2])) sdkParams.setProfession(professions[2]);
            // ID photos are read by path from files named like those downloadImage writes; the
            // same face image path feeds both IdImgD and FaceImg.
            sdkParams.setIdImgZ(PicUtils.dealUrl2Str("/storage/emulated/0/Android/data/com.lanletor.merged/files/person_image/card_ZM_image.png"));
            sdkParams.setIdImgF(PicUtils.dealUrl2Str("/storage/emulated/0/Android/data/com.lanletor.merged/files/person_image/card_FM_image.png"));
            sdkParams.setIdImgD(PicUtils.dealUrl2Str("/storage/emulated/0/Android/data/com.lanletor.merged/files/face_image/face_image.png"));
            sdkParams.setFaceImg(PicUtils.dealUrl2Str("/storage/emulated/0/Android/data/com.lanletor.merged/files/face_image/face_image.png"));
            BhSdk.gotoBHWebviewPage(this,"01",sdkParams);
        }
    }

    /**
     * 渤海二类户SDK返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 121 with RESULT_OK counts, and only after a successful face check;
        // queryBHResult merely logs the outcome.
        if (requestCode==121&&resultCode==RESULT_OK){
            if (faceBean!=null){
                queryBHResult();
            }
        }
    }

    /**
     * 跳转至签署合同界面
     */
    private void goSign(String applyNo) {
        mPresenter.goSign(applyNo);
    }
    /**
     * 放大动画
     */
    private void startAnimation(final ImageView img_result) {
        // Scales the image from 10% to full size around its own centre over 1000 ms; used for both
        // the success and the failure icon.
        AnimationSet animationSet = new AnimationSet(true);//创建动画集对象
        //创建一个放大的动画
        ScaleAnimation animScale = new ScaleAnimation(0.1f, 1.0f, 0.1f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animScale.setDuration(1000);
        animationSet.addAnimation(animScale);
        img_result.startAnimation(animationSet);
    }

    @Override
    public void returnFaceDetectResult(CarBaseBean<FaceDetectBean> carBaseBean) {

        // Success needs both the success flag and non-null data; anything else shows the failure
        // state.
        if (carBaseBean.success() && carBaseBean.getData() != null) {
            //验证成功
            TLog.i("LOG_TAG", "人脸信息识别成功!");
            faceBean = carBaseBean.getData();
            btn_confirm.setVisibility(View.VISIBLE);
            iv_result.setImageResource(R.drawable.face_detect_success_icon);
            tv_result.setText("识别成功");
            // The label looks only at status and channel; onClick also requires mDatas before
            // taking the account path.
            if (status==0&&"渤海银行".equals(loanChannel)){
                btn_confirm.setText("立即开通二类户");
            }else {
                btn_confirm.setText("立即签约");
            }
            startAnimation(iv_result);
        } else {
            btn_back.setVisibility(View.VISIBLE);
            iv_result.setImageResource(R.drawable.face_detect_failed_icon);
            tv_result.setText("识别失败");
            startAnimation(iv_result);
        }
    }

    @Override
    public void returnUploadFaceResult(CarBaseBean carBaseBean) {
        if (carBaseBean.success()){
            // The face-detect call waits until applyNo, delta and this path are all non-empty, so
            // a failed upload ends the flow without a result on screen.
            imagePath = (String) carBaseBean.getData();
             TLog.i("LOG_TAG", "imagePath..."+imagePath);
            if (!TextUtils.isEmpty(applyNo)&&!TextUtils.isEmpty(delta)&&!TextUtils.isEmpty(imagePath)){
                faceDetect(applyNo,delta,imagePath);
            }
        }
    }

    @Override
    public void returnSignContractResult(CarBaseBean<ContractSignBean> carBaseBean) {
        if (carBaseBean.success()){
            // A missing URL and a failed request show different toasts; only a valid URL opens
            // ContractDetailsActivity and closes this screen.
            if (carBaseBean.getData() != null&&!TextUtils.isEmpty(carBaseBean.getData().getContractSignUrl())) {
                showShortToast(carBaseBean.getRepMsg());
                //请求响应，跳转签约
                String url = carBaseBean.getData().getContractSignUrl();
                Intent intent = new Intent(mContext,ContractDetailsActivity.class);
                intent.putExtra("url",url);
                intent.putExtra("title","签约合同");
                startActivity(intent);
                finish();
            }else {
                showShortToast("签约地址有误，请重试");
            }
        }else {
            showShortToast("连接超时，请重试");
        }
    }

    @Override
    public void returnBHBankStatusResult(CarBaseBean<BHBankStatusBean> carBaseBean) {
        // A failed or empty reply leaves status at -1, so contract signing is chosen later.
        if (carBaseBean.success()){
            if (carBaseBean.getData()!=null) {
                status = carBaseBean.getData().getStatus();
                TLog.i("LOG_TAG", "查询二类户开通状态..."+status);
            }
        }
        // Upload starts only after the status query returns, so the confirm button text chosen
        // after verify sees the real status, or falls back to signing if none came.
        if (!TextUtils.isEmpty(faceImagePath)&&!TextUtils.isEmpty(applyNo)) uploadFace(faceImagePath, applyNo);
    }

    @Override
    public void returnBHBankInfoResult(CarBaseBean<BHBankCardInfoBean> carBaseBean) {
       if (carBaseBean.success()){
           TLog.i("LOG_TAG", "获取渤海银行信息成功...");
           mDatas = carBaseBean.getData();
           // Both ID photos go into person_image as card_ZM_image.png and card_FM_image.png, the
           // names signBHbank reads back.
           downloadImage(mDatas.getCardPhotoZ(),"card_ZM_image");
           downloadImage(mDatas.getCardPhotoF(),"card_FM_image");
       }
    }

    private void queryBHResult(){
        // Calls the API service directly rather than through the presenter; errors are ignored and
        // success is only logged.
        Api.getApiService().queryBHResult()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean>(mContext,true){

                    @Override
                    protected void _onNext(CarBaseBean carBaseBean) {
                       if (carBaseBean.success()){
                           TLog.i("LOG_TAG", "二类户SDK回调，开通状态：SUCCESS");
                       }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * 删除图片
     */
    private void deleteImageFile(String url){
        File tmpFile = new File(url);
        // A missing file is simply skipped.
        if (tmpFile.exists()){
            tmpFile.delete();
        }
    }

    /**
     * Progress callbacks only log; completion and failure are handled by the per-download
     * subscriber.
     */
    final DownloadListener listener = new DownloadListener() {
        @Override
        public void onStartDownload() {
            TLog.i("LOG_TAG", "onStartDownload: ");
        }
        @Override
        public void onProgress(int progress) {
            TLog.i("LOG_TAG", "onProgress: "+progress);
        }
        @Override
        public void onFinishDownload() {
            TLog.i("LOG_TAG", "onFinishDownload: ");
        }
        @Override
        public void onFail(String errorInfo) {
            TLog.i("LOG_TAG", "onFail: "+errorInfo);
        }
    };

    private void downloadImage(String url, String name) {
        File file = mContext.getExternalFilesDir("person_image");
        if (!file.exists()) {
            file.mkdirs();
        }
        // For name card_ZM_image the target is <person_image dir>/card_ZM_image.png.
        String saveFile=file.getPath()+"/"+name+".png";

        final String filePath=saveFile;
        new DownloadUtils(listener).download(url,saveFile , new Subscriber() {
            @Override
            public void onCompleted() {
                TLog.i("LOG_TAG", "下载完成："+filePath);
            }
            @Override
            public void onError(Throwable e) {
                // On failure the partial file is removed and mDatas cleared, which stops confirm
                // from opening the account SDK with a missing photo.
                deleteImageFile(filePath);
                mDatas = null;
            }
            @Override
            public void onNext(Object o) {

            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
