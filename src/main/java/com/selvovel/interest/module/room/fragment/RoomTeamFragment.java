/*
 * Hosts a chat screen built on the EaseUI chat fragment, inflating its own layout and adding
 * attachment entries to the input's extend menu. Clicking an entry requests runtime permissions
 * through RxPermissions, then opens an image or video picker or the map screen, or starts local
 * file selection. Results come back through onActivityResult, which passes every result to the
 * superclass first. It then handles the context-menu actions copy, delete and recall under request
 * code 14. It also sends the chosen image, or a compressed video with a generated thumbnail.
 */
package com.selvovel.interest.module.room.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.ui.EaseBaiduMapActivity;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.selvovel.interest.module.room.R;
import com.selvovel.interest.utils.FileUtils;
import com.selvovel.interest.utils.GSYVideoPlayerUtil;
import com.selvovel.interest.utils.PictureSelectorUtil;
import com.selvovel.interest.utils.compress.VideoCompress;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

public class RoomTeamFragment extends EaseChatFragment {
    /**
     * Extend-menu item ids; MyItemClickListener.onClick switches on these values to pick the
     * action.
     */
    public static final int ITEM_FILE = 12;
    public static final int ITEM_LOCATION = 3;
    public static final int ITEM_PICTURE = 2;
    public static final int ITEM_TAKE_PICTURE = 1;
    public static final int ITEM_VIDEO = 11;
    public static final String TAG = "EaseChatFragment";
    /**
     * itemStrings, itemdrawables and itemIds are parallel arrays: the same index in each gives the
     * label, icon and id of one menu entry, so all three must keep the same length and order.
     */
    public int[] itemStrings = {R.string.attach_take_pic, R.string.attach_picture, R.string.attach_video, R.string.attach_file,
            R.string.attach_location};
    public int[] itemdrawables = {R.drawable.ease_chat_takepic_selector, R.drawable.ease_chat_image_selector,
            R.drawable.em_chat_video_selector, R.drawable.em_chat_file_selector, R.drawable.ease_chat_location_selector};
    public int[] itemIds = {ITEM_TAKE_PICTURE, ITEM_PICTURE, ITEM_VIDEO, ITEM_FILE, ITEM_LOCATION};
    /**
     * Request codes passed to the media picker; onActivityResult matches them to decide whether to
     * send an image or a video.
     */
    public static final int REQUEST_CODE_SELECT_PIC = 10;
    public static final int REQUEST_CODE_SELECT_VIDEO = 11;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // roaming is enabled for every chat type except a chat room
        isRoaming = chatType != EaseConstant.CHATTYPE_CHATROOM;
        return inflater.inflate(com.selvovel.interest.R.layout.room_team_fragment, container, false);
    }

    // 注册更多的menu item
    @Override
    public void registerExtendMenuItem() {
        MyItemClickListener listener = new MyItemClickListener();
        // The loop starts at index 1, so the take-picture entry at index 0 is not added to the
        // menu. The registered entries appear in array order: picture, video, file, location.
        for (int i = 1; i < itemStrings.length; i++) {
            inputMenu.registerExtendMenuItem(itemStrings[i], itemdrawables[i], itemIds[i], listener);
        }
    }

    /**
     * item点击
     */
    public class MyItemClickListener implements EaseChatExtendMenu.EaseChatExtendMenuItemClickListener {
        @Override
        public void onClick(int itemId, View view) {
            // When a helper is set and its onExtendMenuItemClick returns true, it has consumed the
            // click and the handling below is skipped.
            if (chatFragmentHelper != null && chatFragmentHelper.onExtendMenuItemClick(itemId, view))
                return;
            switch (itemId) {
                case ITEM_TAKE_PICTURE:
                    // The image picker opens after RxPermissions emits for the camera request; the
                    // lambda does not read the grant flag it receives.
                    new RxPermissions(RoomTeamFragment.this)
                            .request(Manifest.permission.CAMERA)
                            .subscribe(o -> PictureSelectorUtil.ofImage(getActivity(), REQUEST_CODE_SELECT_PIC));
                    break;
                // Handled exactly like ITEM_TAKE_PICTURE: camera permission first, then the image
                // picker under REQUEST_CODE_SELECT_PIC.
                case ITEM_PICTURE:
                    new RxPermissions(RoomTeamFragment.this)
                            .request(Manifest.permission.CAMERA)
                            .subscribe(o -> PictureSelectorUtil.ofImage(getActivity(), REQUEST_CODE_SELECT_PIC));
                    break;
                // The three location permissions are requested in one call, and RxPermissions
                // emits one combined result for them. After that, the map activity is started with
                // the superclass's REQUEST_CODE_MAP.
                case ITEM_LOCATION:
                    //请求定位权限
                    new RxPermissions(RoomTeamFragment.this)
                            .request(Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                            .subscribe(o -> startActivityForResult(new Intent(getActivity(), EaseBaiduMapActivity.class),
                                    REQUEST_CODE_MAP));
                    // The map activity's result is not handled in onActivityResult here, so it is
                    // left to the superclass.
                    break;
                // Video picking also requests the camera permission, and its result returns under
                // REQUEST_CODE_SELECT_VIDEO.
                case ITEM_VIDEO:
                    new RxPermissions(RoomTeamFragment.this)
                            .request(Manifest.permission.CAMERA)
                            .subscribe(o -> PictureSelectorUtil.ofVideo(getActivity(), REQUEST_CODE_SELECT_VIDEO));
                    break;
                // File selection is delegated to the inherited selectFileFromLocal, with no
                // permission request made here.
                case ITEM_FILE:
                    selectFileFromLocal();
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass sees every result first, so anything it handles, such as the map result,
        // is processed before the cases below.
        super.onActivityResult(requestCode, resultCode, data);

        // 14: context menu result (1 copy, 2 delete, 4 recall)
        if (requestCode == 14) {
            switch (resultCode) {
                case 2:
                    // Removes the message from the local conversation and redraws the list, then
                    // deletes its entry in EaseDingMessageHelper.
                    conversation.removeMessage(contextMenuMessage.getMsgId());
                    messageList.refresh();
                    EaseDingMessageHelper.get().delete(contextMenuMessage);
                    break;
                case 1:
                    // Assumes the context-menu message has a text body; any other body type makes
                    // this cast throw ClassCastException.
                    ClipData clip = ClipData
                            .newPlainText(null, ((EMTextMessageBody) contextMenuMessage.getBody()).getMessage());
                    clipboard.setPrimaryClip(clip);
                    break;
                case 4:
                    // The recall work runs on a new thread, off the UI thread, while this method
                    // returns straight away.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Builds a local text message to the same recipient; the body
                                // added on the next lines carries the recalled-by-self text.
                                EMMessage msgNotification = EMMessage.createTxtSendMessage(" ", contextMenuMessage.getTo());
                                EMTextMessageBody txtBody = new EMTextMessageBody(getResources().getString(R.string.msg_recall_by_self));
                                msgNotification.addBody(txtBody);
                                // Both timestamps copy the recalled message's time, so the notice
                                // takes that message's place in time order.
                                msgNotification.setMsgTime(contextMenuMessage.getMsgTime());
                                msgNotification.setLocalTime(contextMenuMessage.getMsgTime());
                                // The message_recall attribute marks the notice. Status SUCCESS
                                // records it as already sent, because it is only saved locally and
                                // never sent.
                                msgNotification.setAttribute("message_recall", true);
                                msgNotification.setStatus(EMMessage.Status.SUCCESS);
                                // Recall runs before the notice is saved. If recallMessage throws,
                                // saveMessage and refresh are skipped and the error text is shown
                                // as a toast on the UI thread.
                                EMClient.getInstance().chatManager().recallMessage(contextMenuMessage);
                                EMClient.getInstance().chatManager().saveMessage(msgNotification);
                                messageList.refresh();
                            } catch (HyphenateException e) {
                                e.printStackTrace();
                                // If the fragment has been detached by now, getActivity() returns
                                // null and no toast is shown.
                                final Activity activity = getActivity();
                                if (activity != null) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }
                        }
                    }).start();
                    // This runs on the calling thread right after start() and does not wait for
                    // the recall, so the entry is deleted whether or not the recall succeeds.
                    EaseDingMessageHelper.get().delete(contextMenuMessage);
                    break;
                default:
                    break;
            }
        } else {
            // Picker results are handled only when the user confirmed; any other result code is
            // ignored here.
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == REQUEST_CODE_SELECT_PIC) {
                    try {
                        // Only the first selected item is sent, using its compressed path. If the
                        // list is empty or anything else throws, the exception is printed and
                        // nothing is sent.
                        List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                        sendImageMessage(images.get(0).getCompressPath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (requestCode == REQUEST_CODE_SELECT_VIDEO) {
                    if (data != null) {
                        try {
                            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                            LocalMedia media = medias.get(0);
                            // Uses the compressed file if the picker produced one, otherwise the
                            // original path. On Android 10 (Q) and above, the real path replaces
                            // either choice.
                            String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                path = media.getRealPath();
                            }
                            // LocalMedia returns the duration as a long, and it is narrowed to int
                            // for sendVideoMessage.
                            final int duration = (int) media.getDuration();

                            EMLog.d(TAG, "path = " + path + " duration = " + duration);
                            // Compression runs first. On success, a thumbnail is taken from the
                            // compressed file and saved, and the message is sent with the
                            // compressed path, the thumbnail path and the duration read above.
                            // Exceptions while reading the picker result or starting compression
                            // are logged, and no message is sent.
                            FileUtils.compressVideo(getActivity(), path, new VideoCompress.CompressListener() {
                                @Override
                                public void onSuccess(String savePath) {
                                    File videoFile = FileUtils.saveBitmapToFile(GSYVideoPlayerUtil.getVideoThumb(savePath));
                                    videoFile.getAbsolutePath();
                                    sendVideoMessage(savePath, videoFile.getAbsolutePath(), duration);
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                            EMLog.e(TAG, e.getMessage());
                        }
                    }
                }
            }
        }
    }
}
