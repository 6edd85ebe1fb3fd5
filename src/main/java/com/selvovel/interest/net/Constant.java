/*
 * Collects the fixed strings the network layer uses: a production base host, an H5 page base,
 * relative endpoint paths under one service prefix, payment create and notify paths, content type
 * values and a notification key. It also has a helper that turns a stored resource path into a
 * full URL. The paths carry no host, and some hold brace placeholders that callers must fill in.
 * DOWNLOAD_AREA also holds a query string, which HeaderInterceptor moves into the request body
 * when the request is a POST. Every member is static and the class cannot be instantiated.
 */
package com.selvovel.interest.net;

import android.text.TextUtils;

import com.selvovel.interest.utils.LogUtils;

public class Constant {

  /**
   * A plain key value, not an endpoint: it has no leading slash and is not joined with PREFIXURL,
   * so it is used exactly as written.
   */
  public final static String NEW_MSG_NOTIFICATION = "new_msg_notification";

  //线上环境
  public static final String BASE_URL = "https://api.service.example";
  /**
   * Built by appending the H5 entry page to BASE_URL and ending with '#', so anything appended
   * after it becomes the URL fragment, which a browser keeps on the client and does not send to
   * the server.
   */
  public static final String BaseH5Url = BASE_URL + "/wenyi-h5/index.html#";

  /*接口前缀*/
  public static final String PREFIXURL = "/wenyi-user-service/";

  //用户接口
  public static final String GET_OSS_TOKEN = PREFIXURL + "oss/token";
  //系统接口
  public static final String SYS_VERSION = PREFIXURL + "sys/version";
  /**
   * The {userId} segment is a literal brace placeholder in the string; it has to be replaced with
   * a real id before the request, since nothing in this class substitutes it.
   */
  public static final String SYS_BIND_ACCOUNT = PREFIXURL + "sys/account/bind/{userId}";

  public static final String ALIPAY_REFUND = PREFIXURL + "alipay/refund";
  public static final String ALIPAY_PREPAY = PREFIXURL + "alipay/prePay";

  /**
   * Pairs with REPAY_ALIPAY below; the two paths differ only in the provider segment, wx versus
   * alipay.
   */
  public static final String REPAY_WX = PREFIXURL + "wx/prePay";
  /**
   * Holds the same value as ALIPAY_PREPAY, PREFIXURL plus 'alipay/prePay', so both names reach one
   * endpoint and a change to one does not carry over to the other.
   */
  public static final String REPAY_ALIPAY = PREFIXURL + "alipay/prePay";

  //登录注册 start
  public static final String USER_LOGIN_WITH_CODE = PREFIXURL + "user/loginWithCode";
  public static final String USER_LOGIN_CODE_GET = PREFIXURL + "user/getLoginCode";
  public static final String LOGIN_WITH_PWD = PREFIXURL + "user/login";
  public static final String USER_UPDATE_PWD_FIRST = PREFIXURL + "user/password/updateFirst";
  public static final String USER_UPDATE_PWD = PREFIXURL + "user/password/update";

  public static final String USER_LOGOUT = PREFIXURL + "user/logout";

  //登录注册 end

  //用户信息
  public static final String USER_INFO_BY_ID = PREFIXURL + "user/info";
  public static final String USER_INFO_BY_PHONE = PREFIXURL + "user/infoByPhone";
  public static final String USER_INFO_UPDATE = PREFIXURL + "user/info/update";//更新用户信息
  public static final String USER_INFO_SIMPLE_UPDATE = PREFIXURL + "user/simple_info/update";
  public static final String USER_CHECKIN = PREFIXURL + "user/checkIn";//签到
  public static final String USER_INITCHECKIN = PREFIXURL + "user/initCheckIn";//获取签到
  public static final String USER_OFFLINE = PREFIXURL + "user/offline";//用户切换在线状态为离线
  public static final String USER_AUTHENTICATION_SAVE = PREFIXURL + "authentication/save";//认证
  public static final String USER_SUGGESTION = PREFIXURL + "user/suggestion";//反馈
  public static final String ATTENTION_BEFOCUS = PREFIXURL + "attention/beFocus";//我的关注
  public static final String ATTENTION_TOTAL = PREFIXURL + "attention/total";//我的关注-粉丝总收获
  public static final String ATTENTION_BELIKE = PREFIXURL + "attention/beLike";//我的关注-收到赞
  public static final String ATTENTION_BECOLLECTION = PREFIXURL + "attention/beCollection";//我的关注-收获收藏
  public static final String ATTENTION_BEAT = PREFIXURL + "attention/beAt";//我的关注-收到@
  public static final String ATTENTION_BEVOTE = PREFIXURL + "attention/beVote";//我的关注-收到投票
  public static final String NOTICE_PUBLICLIST = PREFIXURL + "notice/publiclist";//我的关注-消息系统通知
  public static final String ATTENTION_BECOMMENT = PREFIXURL + "attention/beComment";//我的关注-消息通知
  public static final String ATTENTION_MESSAGE_COUNT = PREFIXURL + "attention/countAlertAndMessage";//消息通知与系统通知
  public static final String ATTENTION_READED = PREFIXURL + "attention/readed";//消息设置已读

  public static final String USER_FETCHTASKCOIN = PREFIXURL + "user/fetchTaskCoin";//领金币

  //user/album- 用户相册
  public static final String USER_ALBUM = PREFIXURL + "user/album";
  //user/literary- 用户文艺圈
  public static final String USER_LITERARY = PREFIXURL + "user/literary";
  //user/homework- 学生作业
  public static final String USER_HOMEWORK = PREFIXURL + "user/homework";
  /**
   * Focus, fans and conversation paths sit under the user/ segment and take no placeholder.
   */
  public static final String USER_FOCUS = PREFIXURL + "user/focus";
  public static final String USER_FANS = PREFIXURL + "user/fans";
  public static final String USER_CONVERSATIONS = PREFIXURL + "user/conversations";
  public static final String USER_CONVERSATION_ADD = PREFIXURL + "user/conversation/add";

  //user/address - 用户地址
  public static final String USER_ADDRESS_SAVE = PREFIXURL + "useraddress/save";//保存地址
  /**
   * Save, delete and list live under 'useraddress' as one word, not under a user/address path.
   */
  public static final String USER_ADDRESS_DELETE = PREFIXURL + "useraddress/delete";//删除地址
  public static final String USER_ADDRESS_LIST_GET = PREFIXURL + "useraddress/list";//地址列表

  //square - 师傅广场
  public static final String SQUARE_TYPEPIC = PREFIXURL + "square/windows";

  // 字典
  public static final String DOWNLOAD_AREA = PREFIXURL + "dic/listAllDownload?type=area";


  //老师详情
  public static final String TEACHER_DETAIL = PREFIXURL + "square/teacher/{teacherId}";


  //分页获取附近的人列表
  public static final String USER_NEARFRIEND_LIST = PREFIXURL + "user/nearFriend/list";

  //查询用户黑名单分页
  public static final String USER_BLACK_LIST = PREFIXURL + "user/black/list";
  //添加黑名单
  public static final String USER_BLACK_ADD = PREFIXURL + "user/black/add";
  //移除黑名单
  public static final String USER_BLACK_REMOVE = PREFIXURL + "user/black/remove";


  public static final String ROOM_HOME = PREFIXURL + "home/view";
  /**
   * ROOM_MY is room/myRooms while USER_ORDER_ROOMS below is order/myRooms; the two differ only in
   * their first segment.
   */
  public static final String ROOM_MY = PREFIXURL + "room/myRooms";
  //购买上课
  public static final String USER_ORDER_ROOMS = PREFIXURL + "order/myRooms";
  public static final String ROOM_PAY_VIDEO_COLLECTION = PREFIXURL + "room/masterPiece/collection";
  //展示付费视频详情
  public static final String ROOM_PAY_VIDEO_DETAIL = PREFIXURL + "room/payWork/detail";
  /**
   * Room placeholders are not uniform: this path and ROOM_PARTICIPANTS and ROOM_TASKS use {id},
   * ROOM_DETAIL_LEADER uses {roomId} and ROOM_TASKS_TEACHER uses {teacherId}, so each must be
   * filled with the id its own endpoint expects.
   */
  public static final String ROOM_MEMBER = PREFIXURL + "room/roomMember/{id}";
  public static final String ROOM_DETAIL_LEADER = PREFIXURL + "room/leader/detail/{roomId}";
  public static final String ROOM_PARTICIPANTS = PREFIXURL + "room/participants/{id}";
  public static final String ROOM_TASK_DETAIL = PREFIXURL + "room/task/detail";
  public static final String ROOM_TASKS = PREFIXURL + "room/task/master/{id}";
  public static final String ROOM_TASKS_TEACHER = PREFIXURL + "room/task/teacher/{teacherId}";
  public static final String ROOM_TASK_LIKE = PREFIXURL + "room/task/like";
  public static final String ROOM_TASK_REVIEW = PREFIXURL + "room/review";
  public static final String ROOM_STUDENT_REVIEW = PREFIXURL + "room/review/response";
  public static final String ROOM_COMMENT_LIST = PREFIXURL + "room/comment/list";
  public static final String ROOM_COMMENT = PREFIXURL + "room/task/comment";
  public static final String ROOM_COMMENT_RESPONSE = PREFIXURL + "room/task/responseComment";
  public static final String ROOM_CERTIFICATE_SAVE = PREFIXURL + "certificate/save";//保存证书
  public static final String ROOM_TASK_UPLOAD = PREFIXURL + "room/studentTask/upload";//学生上传作业
  /**
   * Same base as ROOM_PAY_VIDEO_DETAIL above: room/payWork here, room/payWork/detail there.
   */
  public static final String ROOM_PAY_VIDEO_LIST = PREFIXURL + "room/payWork";//付费视频

  /*招募-详情*/
  public static final String OFFLINEZHAOMU_DETAIL = "/wenyi-user-service/offlineAct/detail/{actId}";
  /**
   * Like the line above, this and every path after it spells out '/wenyi-user-service/' instead of
   * using PREFIXURL; the text is equal today, but changing PREFIXURL would leave these paths on
   * the old prefix.
   */
  public static final String OFFLINEPARTY_DETAIL = "/wenyi-user-service/offlineParty/detail/{partyId}";

  /*文艺圈*/
  public static final String LITERARY_TYPE = "/wenyi-user-service/literaryCircle/type";
  public static final String LITERARY_LIST = "/wenyi-user-service/literaryCircle/list";
  /**
   * {id} must be replaced by the caller; LITERARY_COMMENT_DETAIL below uses {commentId} and
   * LITERARY_ALBUM_DETAIL uses {id} in the same way.
   */
  public static final String LITERARY_DETAIL = "/wenyi-user-service/literaryCircle/detail/{id}";
  public static final String LITERARY_SHARE = "/wenyi-user-service/literaryCircle/share";
  public static final String LITERARY_COMPLAIN = "/wenyi-user-service/literaryCircle/complain";
  public static final String LITERARY_DELETE = "/wenyi-user-service/literaryCircle/delete";
  public static final String LITERARY_COMMENT = "/wenyi-user-service/literaryCircle/comment";
  public static final String LITERARY_COMMENT_LIST = "/wenyi-user-service/literaryCircle/comment/list";
  public static final String LITERARY_COMMENT_DETAIL = "/wenyi-user-service/literaryCircle/commentDetail/{commentId}";

  public static final String LITERARY_COMMENTS_COMMENT = "/wenyi-user-service/literaryCircle/commentsComment";
  public static final String LITERARY_HOTWORD = "/wenyi-user-service/literaryCircle/hotWord";
  public static final String LITERARY_SEARCH = "/wenyi-user-service/literaryCircle/search";
  public static final String LITERARY_TYPE_SEARCH = "/wenyi-user-service/literaryCircle/type/search";
  public static final String LITERARY_LIST_LOCATION = "/wenyi-user-service/literaryCircle/listByLocation";
  public static final String LITERARY_LIST_BY_FOLLOW = "/wenyi-user-service/literaryCircle/listByFollow";
  public static final String LITERARY_VOTE = "/wenyi-user-service/literaryCircle/vote";
  public static final String LITERARY_PUBLISH = "/wenyi-user-service/literaryCircle/publish";
  public static final String LITERARY_LIKE_COLLECTION = "/wenyi-user-service/literaryCircle/likeAndCollection";
  public static final String LITERARY_FOLLOW = "/wenyi-user-service/literaryCircle/focus/list";
  /**
   * The path is focus/addOrRemove, a sibling of LITERARY_FOLLOW's focus/list, so one endpoint is
   * behind both adding and removing under this name.
   */
  public static final String LITERARY_FOLLOW_CANCLE = "/wenyi-user-service/literaryCircle/focus/addOrRemove";

  public static final String LITERARY_ALBUM = "/wenyi-user-service/literaryCircle/album";
  public static final String LITERARY_ALBUM_DELETE = "/wenyi-user-service/literaryCircle/album/delete";
  public static final String LITERARY_ALBUM_CREATE = "/wenyi-user-service/literaryCircle/album/create";
  public static final String LITERARY_ALBUM_UPDATE = "/wenyi-user-service/literaryCircle/album/update";
  public static final String LITERARY_ALBUM_LIST = "/wenyi-user-service/literaryCircle/album/list";//全部专辑
  public static final String LITERARY_ALBUM_MY_LIST = "/wenyi-user-service/literaryCircle/album/myList";//我的专辑，上传，购买，收藏
  public static final String LITERARY_ALBUM_PAYCOIN = "/wenyi-user-service/literaryCircle/album/payCoin";//专辑付费
  public static final String LITERARY_CIRCLE_LABEL_SAVE = "/wenyi-user-service/literarycirclelabel/save";//文艺圈标签保存
  public static final String LITERARY_CIRCLE_ACTIVATE = "/wenyi-user-service/literarycirclelabel/activateLiteraryCircle";//激活文艺圈标签
  public static final String LITERARY_CIRCLE_LABEL_FOLLOW_SAVE = "/wenyi-user-service/follow/save";//标签关注
  public static final String LITERARY_CIRCLE_LABEL_FOLLOW_CANCEL = "/wenyi-user-service/follow/cancel";//标签取消
  public static final String LITERARY_LABEL_FOLLOW = "/wenyi-user-service/literarycirclelabel/search";//标签搜索
  public static final String LITERARY_LISTLABEL = "/wenyi-user-service/literarycirclelabel/listLabel";//标签分页
  public static final String LITERARY_ALBUM_DETAIL = "/wenyi-user-service/literaryCircle/albumDetail/{id}";
  public static final String LITERARY_PAY_COIN = "/wenyi-user-service/literaryCircle/payCoin";//文艺圈付费

  /**
   * A separate orderCreate path under coin/video, apart from the alipay and wx video order paths
   * in the payment groups below.
   */
  public static final String COIN_VIDEO = "/wenyi-user-service/coin/video/orderCreate";

  /*支付*/
  public static final String ALIPAY_PARTY_ORDERCREATE = "/wenyi-user-service/alipay/party/orderCreate";
  /**
   * Each payment group pairs an orderCreate path with an orderNotify path for alipay and for wx;
   * the party, video and literaryCircle groups insert their item segment after the provider.
   */
  public static final String ALIPAY_PARTY_ORDERNOTIFY = "/wenyi-user-service/alipay/party/orderNotify";
  public static final String WX_PARTY_ORDERCREATE = "/wenyi-user-service/wx/party/orderCreate";
  public static final String WX_PARTY_ORDERNOTIFY = "/wenyi-user-service/wx/party/orderNotify";

  /*支付2*/
  public static final String ALIPAY_VIDEO_ORDERCREATE = "/wenyi-user-service/alipay/video/orderCreate";
  public static final String ALIPAY_VIDEO_ORDERNOTIFY = "/wenyi-user-service/alipay/video/orderNotify";
  public static final String WX_VIDEO_ORDERCREATE = "/wenyi-user-service/wx/video/orderCreate";
  public static final String WX_VIDEO_ORDERNOTIFY = "/wenyi-user-service/wx/video/orderNotify";

  /*支付3*/
  public static final String ALIPAY_LITERARY_ORDERCREATE = "/wenyi-user-service/alipay/literaryCircle/orderCreate";
  public static final String ALIPAY_LITERARY_ORDERNOTIFY = "/wenyi-user-service/alipay/literaryCircle/orderNotify";
  public static final String WX_LITERARY_ORDERCREATE = "/wenyi-user-service/wx/literaryCircle/orderCreate";
  public static final String WX_LITERARY_ORDERNOTIFY = "/wenyi-user-service/wx/literaryCircle/orderNotify";

  /**
   * The same create and notify pair without an item segment; ALIPAY_UNIFIEDORDER maps to
   * alipay/orderCreate.
   */
  public static final String ALIPAY_UNIFIEDORDER = "/wenyi-user-service/alipay/orderCreate";
  public static final String ALIPAY_ORDERNOTIFY = "/wenyi-user-service/alipay/orderNotify";
  public static final String WX_ORDERCREATE = "/wenyi-user-service/wx/orderCreate";
  public static final String WX_ORDERNOTIFY = "/wenyi-user-service/wx/orderNotify";

  /*收藏*/
  public static final String USER_COLLECTION = "/wenyi-user-service/offlineAct/collection";
  /**
   * The first collection path sits under offlineAct while this one and the next two share
   * userCenter/collection, so they cannot all be built from one base.
   */
  public static final String USER_COLLECTION_VIDEOS = "/wenyi-user-service/userCenter/collection/payWork";
  public static final String USER_COLLECTION_LITERARYCIRCLE = "/wenyi-user-service/userCenter/collection/literaryCircle";
  public static final String USER_COLLECTION_ALBUM = "/wenyi-user-service/userCenter/collection/album";

  public static final String USER_ORDER_ACT = "/wenyi-user-service/offlineAct/myList";
  public static final String USER_ORDER_PARTY = "/wenyi-user-service/offlineParty/myList";
  public static final String USER_VIDEO_LIST = "/wenyi-user-service/order/myVideos";
  public static final String USER_ORDER_SALES = "/wenyi-user-service/order/literaryCircle/myList";
  public static final String USER_ORDER_MYSALE = "/wenyi-user-service/order/literaryCircle/mySale";
  public static final String USER_ORDER_COMPLAIN = "/wenyi-user-service/ordercomplain/save";
  public static final String USER_ORDER_CASH_SAVE = "/wenyi-user-service/orderwithdraw/save";
  public static final String USER_ORDER_CASH_LIST = "/wenyi-user-service/orderwithdraw/list";
  public static final String USER_ORDER_CAPITALDETAIL = "/wenyi-user-service/order/literaryCircle/capitalDetail";
  public static final String USER_ORDER_CONFIRM_RECEIPT = "/wenyi-user-service/order/literaryCircle/confirmReceipt";
  public static final String USER_ORDER_TRACKING_NUMBER = "/wenyi-user-service/order/literaryCircle/setTrackingNumber";
  /**
   * Exactly equal to OFFLINEZHAOMU_DETAIL, including the {actId} placeholder, so the two names
   * resolve to the same path.
   */
  public static final String USER_ORDER_DETAIL_ACT = "/wenyi-user-service/offlineAct/detail/{actId}";
  /**
   * Shares the offlineAct/detail path with USER_ORDER_DETAIL_ACT; only the placeholder name,
   * {orderNo}, differs, and whatever value fills it becomes the same path segment.
   */
  public static final String USER_ORDER_DETAIL_PARTY = "/wenyi-user-service/offlineAct/detail/{orderNo}";
  public static final String USER_ORDER_DETAIL_SALE = "/wenyi-user-service/order/literaryCircle/{orderNo}";
  /**
   * ORDER_CANCEL has no item segment; the three cancel paths below insert video, party or
   * literaryCircle between order and cancel.
   */
  public static final String ORDER_CANCEL = "/wenyi-user-service/order/cancel";
  public static final String ORDER_VIDEO_CANCEL = "/wenyi-user-service/order/video/cancel";
  public static final String ORDER_PARTY_CANCEL = "/wenyi-user-service/order/party/cancel";
  public static final String ORDER_LITERARY_CANCEL = "/wenyi-user-service/order/literaryCircle/cancel";

  //活动类型
  public static final String CONTENT_TYPE_WORD_AND_PIC = "word_and_pic";
  /**
   * Plain value strings, not paths: they have no slash or prefix and are not joined with
   * PREFIXURL.
   */
  public static final String CONTENT_TYPE_AUDIO = "audio";
  public static final String CONTENT_TYPE_VIDEO = "video";
  public static final String CONTENT_TYPE_REURL = "reurl";
  public static final String CONTENT_TYPE_CHOICE = "choice";

  /*活动中心-艺术活动室*/
  public static final String PLAY_GROUND_ACT_ROOM_LIST = "/wenyi-user-service/square/actRoom/list";
  /**
   * {actRoomId} is the shared placeholder for this group; the schedule, sub-room and equipment
   * paths below take the same room id.
   */
  public static final String PLAY_GROUND_ACT_DETAIL = "/wenyi-user-service/square/actRoom/{actRoomId}";
  public static final String ACT_ROOM_TIME = "/wenyi-user-service/square/subActRoomSchedule/{actRoomId}";
  public static final String PLAY_GROUND_APPOINTMENT_LIST = "/wenyi-user-service/square/subActRoom/{actRoomId}";
  public static final String PLAY_GROUND_ACT_LIST = "/wenyi-user-service/square/activity/list";
  public static final String PLAY_GROUND_ACT_DEVICE = "/wenyi-user-service/square/equipment/{actRoomId}";


  /**
   * Listed beside the activity room group, but its path is under offlineParty, not square.
   */
  public static final String PLAY_GROUND_OFFLINE_PARTY_ACT_LIST = "/wenyi-user-service/offlineParty/list";

  /*活动中心-线下活动*/
  public static final String PLAY_GROUND_OFFLINEACT_ACT_LIST = "/wenyi-user-service/offlineAct/list";

  /*活动中心-线下活动-类别*/
  public static final String PLAY_GROUND_OFFLINEACT_ADDRESS_ACT_LIST = "/wenyi-user-service/offlineAct/address/list";
  public static final String PLAY_GROUND_OFFLINEACT_TYPE_ACT_LIST = "/wenyi-user-service/offlineAct/typeLevel/list";


  /*活动中心-招募*/
  public static final String RECRUIT_LIST_SIGN = "/wenyi-user-service/offlineAct/signUp";
  public static final String RECRUIT_LIST_UNSIGN = "/wenyi-user-service/offlineAct/unsignUp";
  public static final String RECRUIT_LIST = "/wenyi-user-service/offlineAct/recruit/list";

  /**
   * {friendId} must be replaced with the target user's id before the request.
   */
  public static final String ADD_FRIEND = "/wenyi-user-service/user/add/{friendId}";
  public static final String FRIEND_LIST = "/wenyi-user-service/user/friend/list";
  /**
   * Holds the identical path to FRIEND_LIST above, so either name reaches user/friend/list.
   */
  public static final String USER_FRIEND_LIST = "/wenyi-user-service/user/friend/list";
  public static final String USER_SEARCH_FOR_ADD = "/wenyi-user-service/user/friend/searchForAdd";

  public static final String USER_ACT_CONTENTS = "/wenyi-user-service/user/activity/contents";
  /**
   * {offlineId} is a brace placeholder to be replaced before the request; the submit path below
   * takes none.
   */
  public static final String USER_ACT_APPARISE = "/wenyi-user-service/user/activity/apparise/{offlineId}";
  public static final String USER_ACT_APPARISESUBMIT = "/wenyi-user-service/user/activity/appariseSubmit";

  /*用户教室类型*/
  public static final String USER_ROOM_TYPE_LIST = "/wenyi-user-service/user/roomtype/list";
  /**
   * Unlike its neighbours under user/roomtype, the add path lives under user/simple_info.
   */
  public static final String USER_ROOM_TYPE_ADD = "/wenyi-user-service/user/simple_info/addRoomType";
  public static final String USER_ROOM_TYPE_TIME = "/wenyi-user-service/user/roomtype/list/time";

  /**
   * Delegates unchanged to checkResoureUrl, so image URLs and other resource URLs follow one rule.
   */
  public static String checkPicUrl(final String url) {
    return checkResoureUrl(url);
  }

  // 相对路径补全为资源服务器地址，网络地址与本地文件保持不变
  public static String checkResoureUrl(final String url) {
    String checkUrl = TextUtils.isEmpty(url) ? "" : url;
    if (!checkUrl.startsWith("http")
            && !checkUrl.startsWith("content://")
            && !checkUrl.contains("/storage/emulated")) {
      checkUrl = String.format("%s%s", "https://res.service.example/", checkUrl);
      // Runs only when the URL was rewritten, logging at error level, so each rewritten resource
      // produces one log line.
      LogUtils.e("checkResoureUrl--->" + checkUrl);
    }
    // Never returns null: kept inputs come back as given, and null or empty input comes back as
    // the resource host.
    return checkUrl;
  }

  /**
   * Private and throwing, so even a reflective call after setAccessible fails, with this exception
   * wrapped in InvocationTargetException.
   */
  private Constant() {
    throw new SecurityException("can not init this class" + Constant.class);
  }

}
