/*
 * Lets the user report an item, identified by the int id from the starting intent, with a required
 * text and up to six pictures. Pictures are added through the image picker or edited in a preview
 * screen, and both return through onActivityResult into mPictures, which the grid adapter displays
 * directly. On submit, local pictures are uploaded, entries that are already remote are reused,
 * and once every picture has a key or URL the joined resource string is sent with the text to the
 * complaint endpoint. Without pictures the text is sent right away with an empty resource.
 */
package com.selvovel.interest.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.selvovel.interest.R;
import com.selvovel.interest.adpter.LiteraryPublishImageAdapter;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.BaseRecycleAdapter;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.AliUploadUtil;
import com.selvovel.interest.utils.LogUtils;
import com.selvovel.interest.utils.PictureSelectorUtil;
import com.selvovel.interest.utils.ToastUtil;
import com.selvovel.interest.utils.oss.OSSResultCallback;
import com.selvovel.interest.widget.recycle.SpaceItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class LiteraryComplainActivity extends BaseActivity implements BaseRecycleAdapter.OnItemClickLitener {
  @BindView(R.id.back_iv)
  protected ImageView ivBack;
  @BindView(R.id.right_iv)
  protected ImageView ivRight;
  @BindView(R.id.rlList)
  protected RecyclerView rlList;
  @BindView(R.id.edit_title)
  protected EditText edit_title;
  @BindView(R.id.top_title_tv)
  protected TextView top_title_tv;
  /**
   * Maximum picture count; it is passed to the adapter and used to size each picker request.
   */
  private int imgLimit = 6;
  private static final String PARAM_ID = "id";
  private int id;
  private static final int REQUEST_CODE_PIC_CHOOSE = 10001;
  private static final int REQUEST_CODE_PIC_PREVIEW = 10002;
  /**
   * Keys or URLs collected for the current submission; it is filled from upload callbacks and
   * compared with mPictures to detect completion.
   */
  private ArrayList<String> picUrls;
  // 选择的图片
  private ArrayList<String> mPictures;
  /**
   * Holds the same mPictures list instance, so changes to that list appear after
   * notifyDataSetChanged.
   */
  private LiteraryPublishImageAdapter mAdapter;

  public static void start(Activity activity, int id) {
    Intent intent = new Intent();
    intent.putExtra(PARAM_ID, id);
    intent.setClass(activity, LiteraryComplainActivity.class);
    activity.startActivity(intent);
  }

  @Override
  protected void initData() {
    super.initData();
    picUrls = new ArrayList<String>();
    mPictures = new ArrayList<String>();
    // Throws if the activity was started without extras; start() always puts the id.
    id = getIntent().getExtras().getInt(PARAM_ID);
    mAdapter = new LiteraryPublishImageAdapter(activity, mPictures);
    mAdapter.setLimit(imgLimit);
  }

  @Override
  public void initView() {
    top_title_tv.setText("举报");
    rlList.setAdapter(mAdapter);
    rlList.setLayoutManager(new GridLayoutManager(activity, 3));
    SpaceItemDecoration decoration = new SpaceItemDecoration(activity);
    decoration.setSpace(10);
    decoration.setGridFirstTopGapShow(false);
    decoration.setSpaceColor(Color.TRANSPARENT);
    rlList.addItemDecoration(decoration);
    mAdapter.setOnItemClickLitener(this);
  }


  @OnClick(R.id.back_iv)
  protected void close() {
    finish();
  }

  @Override
  public void onItemClick(View view, int position) {
    // A position equal to the picture count is one past the last picture and opens the picker; any
    // other position previews the chosen pictures starting there.
    if (position == mPictures.size()) {
      selectPhoto();
    } else {
      PicturesPreviewActivity.openPicturesPreviewActivity(this, mPictures, position, true, REQUEST_CODE_PIC_PREVIEW);
    }
  }

  private void selectPhoto() {
    // Asks only for the remaining room: with a limit of 6 and 2 already chosen, the picker allows
    // up to 4 more.
    new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(b ->
        PictureSelectorUtil.ofImage(activity, imgLimit - mPictures.size(), REQUEST_CODE_PIC_CHOOSE));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case REQUEST_CODE_PIC_CHOOSE:
          List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
          for (LocalMedia m : medias) {
            // The compressed file is used when the picker produced one; otherwise the original
            // path is used.
            mPictures.add(m.isCompressed() ? m.getCompressPath() : m.getPath());
          }
          mAdapter.notifyDataSetChanged();
          break;
        case REQUEST_CODE_PIC_PREVIEW:
          // The preview screen returns the whole edited list under "pictures", and it replaces the
          // current selection.
          List<String> list = data.getStringArrayListExtra("pictures");
          mPictures.clear();
          mPictures.addAll(list);
          mAdapter.notifyDataSetChanged();
          break;
        default:
          break;
      }
    }
  }


  @OnClick(R.id.submit)
  protected void submit() {
    if (mPictures.size() == 0) {
      publish("");
    } else {
      commitPicture();
    }
  }

  private void commitPicture() {
    AliUploadUtil.initToken(c -> {
      // Cleared at the start of each submission so that a repeated submit does not count keys left
      // from the previous one.
      picUrls.clear();
      for (String picPath : mPictures) {
        // Entries starting with http are taken as they are; other entries are local files uploaded
        // asynchronously, and each adds its object key once its upload succeeds.
        if (picPath.startsWith("http")) {
          addPicUrl(picPath);
        } else {
          c.asyncUploadImage(picPath, new OSSResultCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
              addPicUrl(request.getObjectKey());
            }
          }, false);
        }
      }
    });
  }

  /**
   * Synchronized because upload callbacks may add entries concurrently. The entry that makes the
   * count equal to mPictures builds the resource string: with three pictures, two uploads and one
   * http entry, the third addition, whichever it is, triggers publish. Entries are joined in
   * arrival order with "|", each after a fixed base address prefix, so keys a and b give
   * base+a|base+b.
   */
  final synchronized void addPicUrl(String url) {
    LogUtils.e(url);
    picUrls.add(url);
    if (picUrls.size() == mPictures.size()) {
      StringBuffer buffer = new StringBuffer();
      for (int i = 0; i < picUrls.size(); i++) {
        buffer.append("https://res-bucket.example/".concat(picUrls.get(i)));
        if (i < picUrls.size() - 1) {
          buffer.append("|");
        }
      }
      LogUtils.e("resource--" + buffer);
      // Completion may happen on a callback thread, so the request and its view work move to the
      // UI thread.
      runOnUiThread(() -> publish(buffer.toString()));
    }
  }

  private void publish(String resource) {
    String title = edit_title.getText().toString().trim();
    // An empty text shows the field's hint as the message, and no request is sent.
    if (TextUtils.isEmpty(title)) {
      ToastUtil.showToast(edit_title.getHint().toString());
      return;
    }
    // The loading indicator shows from start until complete, and a successful submission closes
    // the screen.
    httpService.getLiteraryComplain(id, title, resource).subscribe(new HttpObserver<Result>() {
      @Override
      protected void start() {
        super.start();
        showLoading();
      }

      @Override
      protected void success(Result result) {
        super.success(result);
        ToastUtil.showToast("提交成功");
        finish();
      }

      @Override
      protected void complete() {
        super.complete();
        dismissLoading();
      }
    });
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_suggest;
  }
}
