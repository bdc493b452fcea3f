/*
 * Lists the signed-in user's resources grouped by calendar day in a RecyclerView, and shows a
 * panel of up to four recommended users when the list is empty. initData reads login status,
 * screen and status-bar sizes and the parent fragment, builds the views, then asks for page 1.
 * requestListData passes each page through sortListByDate into mResourceList, which the multi
 * adapter renders. Scrolling to the bottom loads the next page in append mode, while the refresh,
 * login, update and edit subscribers reset to page 1 in refresh mode. An item click records the
 * tapped bean, its indexes and its child adapter, which the later delete and privacy events use to
 * patch that row in place.
 */
package com.synerel.pet.ui.tab_bar.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.snap.crop.SnapMediaActivity;
import com.symeto.SymeToActivity;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateLongClickListener;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.prolificinteractive.materialcalendarview.OnPetCalendarClickListener;
import com.synerel.pet.R;
import com.synerel.pet.app.PetApplication;
import com.synerel.pet.data.event.OnHomeRefreshEvent;
import com.synerel.pet.data.event.OnPageChangeEvent;
import com.synerel.pet.data.source.http.HttpDataSourceImpl;
import com.synerel.pet.data.source.local.LocalDataSourceImpl;
import com.synerel.pet.databinding.FragmentTabSubHomeBinding;
import com.synerel.pet.entity.BaseResponseEntity;
import com.synerel.pet.entity.HomeResourceListEntity;
import com.synerel.pet.entity.HomeUserRecommendationEntity;
import com.synerel.pet.entity.LoginEntity;
import com.synerel.pet.ui.PetPublishActivity;
import com.synerel.pet.ui.base.adapter.OnMultiItemClickListener;
import com.synerel.pet.ui.base.adapter.TabSubHomeAdapter;
import com.synerel.pet.ui.base.adapter.TabSubHomeMultiAdapter;
import com.synerel.pet.ui.decorators.CalendarSelectorDecorator;
import com.synerel.pet.ui.decorators.PetDecorator;
import com.synerel.pet.ui.login.PetLoginActivity;
import com.synerel.pet.ui.tab_bar.activity.ArticleDetailActivity;
import com.synerel.pet.ui.tab_bar.activity.TabNewHomeActivity;
import com.synerel.pet.utils.PetApiDisposableObserver;
import com.synerel.pet.utils.PetDateUtil;
import com.synerel.pet.utils.PetStatusBarUtil;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.event.DeleteResEvent;
import me.goldze.mvvmhabit.bus.event.LoginBaseEvent;
import me.goldze.mvvmhabit.bus.event.ResourceEditEvent;
import me.goldze.mvvmhabit.bus.event.ResourcePrivateUpdateEvent;
import me.goldze.mvvmhabit.bus.event.ResourceUpdateEvent;
import me.goldze.mvvmhabit.utils.PetStringUtils;
import me.goldze.mvvmhabit.utils.RxUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.raphets.roundimageview.RoundImageView;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Receives the calendar popup's date, long-click and month callbacks, and acts as the click
 * listener for the four recommendation cards in the empty panel.
 */
public class TabSubHomeFragment extends BaseFragment<FragmentTabSubHomeBinding, BaseViewModel>
    implements OnDateSelectedListener, OnDateLongClickListener, OnMonthChangedListener, View.OnClickListener {
  private static final String TAG = "TabSubHomeFragment";
  /**
   * Prints an abbreviated weekday, the day without padding, an abbreviated month and a four-digit
   * year. It feeds the popup's date label and the toasts.
   */
  private static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("EEE, d MMM yyyy");
  /**
   * Argument key whose value becomes mTitle in initData. The values "home", "work", "like" and
   * "save" are compared against it elsewhere in this class.
   */
  public static final String petWorkBundleKey = "TITLE";

  private TabNewHomeFragment mParentFragment;
  private LinearLayout llAddRecordTip;
  private NestedScrollView llEmptyView;

  private MaterialCalendarView mCalendarView;
  private TextView mDateTextView;

  boolean isEmptyView = false;
  private TabSubHomeAdapter mSelectedAdapter;
  /**
   * The last bean the user tapped. Item clicks set it, and startDetailAction, setResourcePrivate
   * and the delete and privacy subscribers all read it.
   */
  private HomeResourceListEntity.ResourceListBean mSelectedResourceListBean;
  private List<HomeUserRecommendationEntity.UserRecommendationVOListBean> userRecommendationVOList;
  /**
   * Compared only against 1. That value sends the add-record tip to the login screen and makes the
   * refresh layout target the empty view instead of the list.
   */
  private int loginStatus;
  private String mTitle;

  private int screenHeightPixes;//屏幕高度
  private int stateBarHeight;//状态栏高度


  /**
   * Set at the start of each list request and cleared in its result, completion and error
   * callbacks. While it is true, the scroll listener will not request another page.
   */
  private boolean loading = false;
  private View mView;
  /**
   * One-based page index. Example with mResourceCount 25: 25 > 1*10 loads page 2, 25 > 2*10 loads
   * page 3, and 25 > 3*10 is false, so paging stops.
   */
  private int page = 1;
  private int pageSize = 10;
  /**
   * Total number of resources reported by the server. It is compared with page * pageSize to
   * decide whether more pages exist.
   */
  private int mResourceCount;
  /**
   * Index of the tapped item inside the child adapter held in mSelectedAdapter.
   */
  private int mPosition;
  /**
   * Index in mResourceList of the day group holding the tapped item. It is kept from an earlier
   * tap when the latest click came with group -1.
   */
  private int mGroupPosition;
  /**
   * Holds day-group beans, each with a subList of the real resources, built by sortListByDate.
   * Group and child click indexes point into this list.
   */
  List<HomeResourceListEntity.ResourceListBean> mResourceList = new ArrayList<>();
  private int requestType = 1;//1:刷新 2:加载更多
  public RecyclerView mRecyclerView;
  private PopupWindow mCalendarWindow;
  private DeleteResEvent event;
  private TabSubHomeMultiAdapter tabSubHomeMultiAdapter;

  private RoundImageView civHeaderOne;
  private TextView nickNameOne;
  private TextView fansCountOne;
  private RoundImageView civHeaderTwo;
  private TextView nickNameTwo;
  private TextView fansCountTwo;
  private RoundImageView civHeaderThree;
  private TextView nickNameThree;
  private TextView fansCountThree;
  private RoundImageView civHeaderFour;
  private TextView nickNameFour;
  private TextView fansCountFour;

  @Override
  public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return R.layout.fragment_tab_sub_home;
  }

  @Override
  public int initVariableId() {
    return 3;
  }

  @Override
  public void initParam() {
    super.initParam();
    // Locks the host activity to portrait before any views are set up.
    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
  }

  @Override
  public void initViewObservable() {

  }

  @Override
  public void initData() {
    // Read before initView because the add-record tip and the refresh configuration branch on it.
    loginStatus = LocalDataSourceImpl.getInstance().getLoginStatus();
    if (getArguments() != null) {
      mTitle = getArguments().getString(petWorkBundleKey);
    }
    //获取屏幕高度
    screenHeightPixes = PetApplication.getScreenHeightPixes(getActivity());
    //获取状态栏高度
    stateBarHeight = PetStatusBarUtil.getStateBarHeight(getActivity());
    // Only set when this fragment is nested in a TabNewHomeFragment. Otherwise mParentFragment
    // stays null.
    if (getParentFragment() instanceof TabNewHomeFragment) {
      mParentFragment = (TabNewHomeFragment) getParentFragment();
    }
    // initView must run first, because the request's result callback writes into
    // tabSubHomeMultiAdapter, which initRecyclerView creates.
    initView();
    requestListData();
  }

  private void requestListData() {
    loading = true;
    LoginEntity loginEntity = LocalDataSourceImpl.getInstance().getCacheLoginEntity();
    // Without a cached login entity no request is made, and the list stays as it was.
    if (loginEntity == null) return;
    String permanentUserCode = loginEntity.getUserId();
    // Requests the current page for the cached user. Binding until DESTROY_VIEW disposes the call
    // with the view, so no callback touches views that are gone.
    HttpDataSourceImpl.getInstance().resourceList(permanentUserCode, page, pageSize)
        .compose(RxUtils.schedulersTransformer())
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .doOnSubscribe(new Consumer<Disposable>() {
          @Override
          public void accept(Disposable disposable) throws Exception {
          }
        }).subscribe(new PetApiDisposableObserver<HomeResourceListEntity>() {
      @Override
      public void onResult(HomeResourceListEntity homeResourceListEntity) {
        dismissDialog();
        loading = false;
        mResourceCount = homeResourceListEntity.getResourceCount();
        List<HomeResourceListEntity.ResourceListBean> resourceList = homeResourceListEntity.getResourceList();
        //下拉刷新
        if (requestType == 1) {
          // A refresh drops every existing group, so page 1 is regrouped from scratch.
          mResourceList.clear();
          if (resourceList != null) {
            sortListByDate(mResourceList, resourceList);
            tabSubHomeMultiAdapter.setListData(mResourceList);
          }
          //加载更多
        } else if (resourceList != null) {
          sortListByDate(mResourceList, resourceList);
          tabSubHomeMultiAdapter.setListData(mResourceList);
        } else if (requestType == 2) {
          // An append response with no list rolls the page back, so the next bottom scroll asks
          // for the same page again.
          page--;
        }
        //设置数据显列表,没数据显示空界面
        if (mResourceList.size() > 0) {
          showListView();
        } else {
          showEmptyView();
        }
      }

      @Override
      public void onComplete() {
        dismissDialog();
        loading = false;
      }

      @Override
      public void onError(Throwable throwable) {
        dismissDialog();
        loading = false;
        if (requestType == 2) {
          // Rolls back the page increment made by the scroll listener, so a failed page is retried
          // on the next bottom scroll.
          page--;
        }
      }
    });
  }

  /**
   * Appends sortedDatas into originDatas by day, mutating originDatas in place and returning it.
   * Each item is compared, as yyyy-MM-dd, with the last child of the last group: the same day
   * appends it there, and a different day starts a new group whose recordTime is copied from the
   * item. Example: last group day A holds [a1] and the input is [a2(A), b1(B), b2(B)]; the result
   * is A:[a1,a2], B:[b1,b2]. Only consecutive same-day items merge, so a later item of an earlier
   * day starts a new group.
   */
  private List<HomeResourceListEntity.ResourceListBean> sortListByDate(List<HomeResourceListEntity.ResourceListBean> originDatas, List<HomeResourceListEntity.ResourceListBean> sortedDatas) {
    if (sortedDatas == null || sortedDatas.size() == 0) return originDatas;
    for (int i = 0; i < sortedDatas.size(); i++) {
      if (originDatas.size() > 0) {
        List<HomeResourceListEntity.ResourceListBean> subList = originDatas.get(originDatas.size() - 1).getSubList();
        HomeResourceListEntity.ResourceListBean originBean = subList.get(subList.size() - 1);
        HomeResourceListEntity.ResourceListBean sortBean = sortedDatas.get(i);
        String sour = PetDateUtil.convertStr2Format(originBean.getRecordTime(), "yyyy-MM-dd");
        String dest = PetDateUtil.convertStr2Format(sortBean.getRecordTime(), "yyyy-MM-dd");
        if (sour.equals(dest)) {
          subList.add(subList.size(), sortBean);
        } else {
          HomeResourceListEntity.ResourceListBean resourceListBean = new HomeResourceListEntity.ResourceListBean();
          resourceListBean.setRecordTime(sortBean.getRecordTime());
          List<HomeResourceListEntity.ResourceListBean> subListBeans = new ArrayList<>();
          subListBeans.add(sortBean);
          resourceListBean.setSubList(subListBeans);
          originDatas.add(resourceListBean);
        }
      } else {
        // The very first item starts the first group. Every group is created holding one child, so
        // the subList lookup above never sees an empty group it made itself.
        HomeResourceListEntity.ResourceListBean resourceListBean = new HomeResourceListEntity.ResourceListBean();
        resourceListBean.setRecordTime(sortedDatas.get(i).getRecordTime());
        List<HomeResourceListEntity.ResourceListBean> subListBeans = new ArrayList<>();
        subListBeans.add(sortedDatas.get(i));
        resourceListBean.setSubList(subListBeans);
        originDatas.add(resourceListBean);
      }
    }
    return originDatas;
  }

  private void initRecyclerView() {
    tabSubHomeMultiAdapter = new TabSubHomeMultiAdapter();
    tabSubHomeMultiAdapter.setOnItemClickListener(new OnMultiItemClickListener() {
      @Override
      public void onItemClickListener(TabSubHomeAdapter tabSubHomeAdapter, int groupPosition, int position, View view) {
        // A LinearLayout click opens the detail screen, and an ImageView click toggles the item's
        // privacy.
        if (view instanceof LinearLayout) {
          // Group -1 means position indexes mResourceList directly. Otherwise position is a child
          // inside the group at groupPosition.
          if (groupPosition == -1) {
            mSelectedResourceListBean = mResourceList.get(position);
            mPosition = position;
            mSelectedAdapter = tabSubHomeAdapter;
          } else {
            mSelectedResourceListBean = mResourceList.get(groupPosition).getSubList().get(position);
            mPosition = position;
            mGroupPosition = groupPosition;
            mSelectedAdapter = tabSubHomeAdapter;
          }
          startDetailAction();
        } else if (view instanceof ImageView) {
          // Sends the inverse of the current flag: a private item sends 0 and a public one sends
          // 1. mPosition and mSelectedAdapter are not updated here.
          HomeResourceListEntity.ResourceListBean resourceListBean = mResourceList.get(groupPosition).getSubList().get(position);
          mSelectedResourceListBean = resourceListBean;
          String resId = mSelectedResourceListBean.getResourceId();
          boolean resourcePrivate = resourceListBean.getResourcePrivate();
          boolean doPrivate = !resourcePrivate;
          setResourcePrivate(doPrivate ? 1 : 0, resId, tabSubHomeAdapter, position);
        }
      }
    });
    mRecyclerView = binding.rvList;
    //设置layoutManager
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setAdapter(tabSubHomeMultiAdapter);
    //滑动监听
    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Loads more only once scrolling has settled, the list cannot scroll further down
        // (direction 1), and no request is in flight.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          if (!loading && !recyclerView.canScrollVertically(1)) {
            //判断是否需要继续加载
            if (mResourceCount > page * pageSize) {
              page++;
              // requestType stays 2 after this until a refresh, login or edit event resets it, so
              // later calls to requestListData keep appending.
              requestType = 2;
              requestListData();
            }
          }
        }
      }

      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
      }
    });

    if ("home".equals(mTitle)) {
      TabNewHomeFragment parentFragment = mParentFragment;
    }
    //日历icon点击事件
    binding.ivCalendarHeader.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        //控制显示与隐藏
        if (mCalendarWindow != null && mCalendarWindow.isShowing()) {
          mCalendarWindow.dismiss();
        } else {
          showCalendarPopupWindow();
        }
      }
    });
  }

  private void startDetailAction() {
    // Type 2 opens SymeToActivity and every other type opens ArticleDetailActivity. Both receive
    // the resource id under "ResourceId".
    if (mSelectedResourceListBean.getResourceType() == 2) {
      Intent detailIntent = new Intent(getActivity(), SymeToActivity.class);
      detailIntent.putExtra("ResourceId", mSelectedResourceListBean.getResourceId());
      startActivity(detailIntent);
    } else {
      Intent detailIntent = new Intent(getActivity(), ArticleDetailActivity.class);
      detailIntent.putExtra("ResourceId", mSelectedResourceListBean.getResourceId());
      startActivity(detailIntent);
    }
  }

  /**
   * 设置隐私
   */
  public void setResourcePrivate(final int doPrivate, String resourceId, final TabSubHomeAdapter tabSubHomeAdapter, final int position) {
    JsonObject jsonParams = new JsonObject();
    jsonParams.addProperty("doPrivate", doPrivate);
    jsonParams.addProperty("targetResourceId", resourceId);
    HttpDataSourceImpl.getInstance().setResourcePrivate(jsonParams)
        .compose(RxUtils.schedulersTransformer())
        .subscribe(new PetApiDisposableObserver<BaseResponseEntity>() {
          @Override
          public void onStart() {
            super.onStart();
          }

          @Override
          public void onResult(BaseResponseEntity baseResponseEntity) {
            baseResponseEntity.getData();
            if (doPrivate == 0) {
              mSelectedResourceListBean.setResourcePrivate(false);
            } else {
              mSelectedResourceListBean.setResourcePrivate(true);
            }
            tabSubHomeAdapter.notifyItemChanged(position);
          }

          @Override
          public void onComplete() {
          }

          @Override
          public void onError(Throwable throwable) {
          }
        });
  }

  //初始化控件
  private void initView() {
    mView = getView();
    llEmptyView = mView.findViewById(R.id.ll_include_emptyHome);
    initEmptyView();
    initRecyclerView();
    // Starts in the empty state, which also fetches recommendations. The list replaces it once a
    // response leaves mResourceList non-empty.
    showEmptyView();
  }

  private void initEmptyView() {
    //初始化userOne控件
    llAddRecordTip = mView.findViewById(R.id.ll_temp);
    LinearLayout llLeftTopRoot = mView.findViewById(R.id.ll_example_leftTop);
    civHeaderOne = mView.findViewById(R.id.civ_header_empty_userOne);
    nickNameOne = mView.findViewById(R.id.tv_nickName_empty_userOne);
    fansCountOne = mView.findViewById(R.id.tv_fansCount_empty_userOne);
    //初始化userTwo控件
    LinearLayout llLeftBottomRoot = mView.findViewById(R.id.ll_example_leftBottom);
    civHeaderTwo = mView.findViewById(R.id.civ_header_empty_userTwo);
    nickNameTwo = mView.findViewById(R.id.tv_nickName_empty_userTwo);
    fansCountTwo = mView.findViewById(R.id.tv_fansCount_empty_userTwo);
    //初始化userThree控件
    LinearLayout llRightTopRoot = mView.findViewById(R.id.ll_example_rightTop);
    civHeaderThree = mView.findViewById(R.id.civ_header_empty_userThree);
    nickNameThree = mView.findViewById(R.id.tv_nickName_empty_userThree);
    fansCountThree = mView.findViewById(R.id.tv_fansCount_empty_userThree);
    //初始化userFour控件
    LinearLayout llRightBottomRoot = mView.findViewById(R.id.ll_example_rightBottom);
    civHeaderFour = mView.findViewById(R.id.civ_header_empty_userFour);
    nickNameFour = mView.findViewById(R.id.tv_nickName_empty_userFour);
    fansCountFour = mView.findViewById(R.id.tv_fansCount_empty_userFour);
    //点击监听事件
    llLeftTopRoot.setTag(0);
    llLeftBottomRoot.setTag(1);
    llRightTopRoot.setTag(2);
    llRightBottomRoot.setTag(3);
    llLeftTopRoot.setOnClickListener(this);
    llLeftBottomRoot.setOnClickListener(this);
    llRightTopRoot.setOnClickListener(this);
    llRightBottomRoot.setOnClickListener(this);

    llAddRecordTip.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Status 1 opens the login screen, and any other status opens the publish screen.
        if (loginStatus == 1) {
          Intent intent = new Intent(getActivity(), PetLoginActivity.class);
          PetLoginActivity.startPetLoginActivity(getActivity(), intent);
        } else {
          jumpToPetPublish();
        }
      }
    });
  }

  private void showEmptyView() {
    llEmptyView.setVisibility(View.VISIBLE);
    binding.flContent.setVisibility(View.GONE);
    //获取用户推荐数据
    homeUserRecommendation();
  }

  private void showListView() {
    llEmptyView.setVisibility(View.GONE);
    binding.flContent.setVisibility(View.VISIBLE);
  }

  private void jumpToPetPublish() {
    Intent intent = new Intent(getActivity(), PetPublishActivity.class);
    // Opens the publisher with an empty media list and publish state 0.
    intent.putExtra(SnapMediaActivity.INTENT_KEY_MEDIA_DATA, new ArrayList<>());
    intent.putExtra(SnapMediaActivity.INTENT_KEY_PUBLISH_STATE, 0);
    startActivity(intent);
  }

  @Override
  public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
    String texts = String.format("%s is available", FORMATTER.format(date.getDate()));
    // An unselected date shows "No Selection". mDateTextView exists here because this listener is
    // registered only after the popup view is inflated.
    mDateTextView.setText(selected ? FORMATTER.format(date.getDate()) : "No Selection");
    Toast.makeText(getActivity(), texts, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onDateLongClick(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date) {
    String texts = String.format("%s is available", FORMATTER.format(date.getDate()));
  }

  @Override
  public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
    String texts = String.format("%s is available", FORMATTER.format(date.getDate()));
    Toast.makeText(getActivity(), texts, Toast.LENGTH_SHORT).show();
  }

  /**
   * 点击Header处日历icon响应以下方法
   */
  private void showCalendarPopupWindow() {
    int[] anchorLoc = new int[2];
    binding.llCalendarAnchor.getLocationInWindow(anchorLoc);
    //popupWindow的高度，等于屏幕高度减去日历icon的距离顶部的距离，后的距离加上状态栏的高度作为popupwindow的距离
    int height = screenHeightPixes - anchorLoc[1] + stateBarHeight;
    Log.d("TabSubHomeFragment", "height:" + height);
    // The popup and calendar are built once and reused. Only the height is recomputed on later
    // taps, because the anchor may have moved.
    if (mCalendarWindow == null) {
      // 初次的时候，初始化ppw
      View viewContent = LayoutInflater.from(getActivity()).inflate(R.layout.popup_window_calendar, null);
      LinearLayout llMenuRoot = viewContent.findViewById(R.id.ll_dialog_parent);
      llMenuRoot.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          if (mCalendarWindow != null && mCalendarWindow.isShowing()) {
            mCalendarWindow.dismiss();
          }
        }
      });
      mCalendarView = viewContent.findViewById(R.id.calendarView);
      mDateTextView = viewContent.findViewById(R.id.textView);

      mCalendarView.setOnDateChangedListener(this);
      mCalendarView.setOnDateLongClickListener(this);
      mCalendarView.setOnMonthChangedListener(this);

      Calendar calendar = Calendar.getInstance();
      // The latest selectable date is the day the popup was first built. Calendar.MONTH is
      // zero-based, hence the +1 before it goes to CalendarDay.from.
      mCalendarView.state().edit()
          .setMaximumDate(CalendarDay.from(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)))
          .commit();

      // 自定义的日历显示逻辑，在PetDecorator中完成
      // Customization of calendar display ,realize in PetDecorator
      mCalendarView.addDecorators(
          new PetDecorator(getActivity()),
          new CalendarSelectorDecorator(getActivity(), R.drawable.pet_home_calendar_selector));
      mCalendarView.setDateTextAppearance(R.style.PetHomeDateAppearance);
      mCalendarView.setOnPetCalendarClickListener(new OnPetCalendarClickListener() {
        @Override
        public void onPetClick() {
          if (mCalendarWindow != null && mCalendarWindow.isShowing()) {
            mCalendarWindow.dismiss();
          }
        }
      });
      // A focusable popup takes the touches, and with outside touch enabled a tap outside it
      // dismisses it.
      mCalendarWindow = new PopupWindow(viewContent, WindowManager.LayoutParams.MATCH_PARENT, height, true);
      mCalendarWindow.setOutsideTouchable(true);
      mCalendarWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {

        }
      });
    }
    //设置高度
    mCalendarWindow.setHeight(height);
    mCalendarWindow.showAsDropDown(binding.llCalendarAnchor);
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onEventPageChanged(OnPageChangeEvent event) {
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventPageChanged(OnHomeRefreshEvent event) {
    // A refresh event reloads from page 1 and replaces the list.
    requestType = 1;
    page = 1;
    requestListData();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLoginEvent(LoginBaseEvent event) {
    // Re-reads the status, because the empty-state tip and refresh target depend on it, then
    // reloads from page 1.
    loginStatus = LocalDataSourceImpl.getInstance().getLoginStatus();
    requestType = 1;
    page = 1;
    requestListData();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDeleteRes(DeleteResEvent event) {
    // Acts only when the deleted id matches the last tapped bean. mSelectedResourceListBean is
    // always set whenever mSelectedAdapter is. If the day group has other items, only the child at
    // mPosition is removed; otherwise the whole group at mGroupPosition is removed from
    // mResourceList and the multi adapter.
    if (mSelectedAdapter != null) {
      if (mSelectedResourceListBean.getResourceId().equals(event.getResId())) {
        if (mSelectedAdapter.getItemCount() > 1) {
          mSelectedAdapter.removeItem(mPosition);
        } else {
          mResourceList.remove(mGroupPosition);
          tabSubHomeMultiAdapter.notifyItemRemoved(mGroupPosition);
        }
      }
    }
  }

  private void attachRefreshLayout(OnPageChangeEvent event) {
    TwinklingRefreshLayout refreshLayout = mParentFragment.mRefreshLayout;
    int pos = event.getPos();
    // 作品/点赞/收藏只在对应页选中时设置
    switch (mTitle) {
      case "work":
        if (pos != 0) return;
        break;
      case "like":
        if (pos != 1) return;
        break;
      case "save":
        if (pos != 2) return;
        break;
      default:
        break;
    }

    setRefreshConfig(refreshLayout);
  }

  private void setRefreshConfig(TwinklingRefreshLayout refreshLayout) {
    // With status 1 the pull gestures drive the empty panel, and otherwise the resource list.
    if (loginStatus == 1) {
      refreshLayout.setTargetView(llEmptyView);
    } else {
      refreshLayout.setTargetView(mRecyclerView);
    }
    refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
      @Override
      public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        // A refresh is closed immediately only with status 1. A load-more reveals the footer text
        // unless isEmptyView is set.
        if (loginStatus == 1) {
          refreshLayout.finishRefreshing();
        }
      }

      @Override
      public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        if (isEmptyView) {
          refreshLayout.finishRefreshing();
        } else {
          binding.tvLoadMore.setVisibility(View.VISIBLE);
        }

      }
    });
    Log.d("onEventPageChanged", refreshLayout.hashCode() + "----" + hashCode());
    Log.d("onEventPageChanged", mTitle);
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    //关闭日历弹窗
    if (mCalendarWindow != null) {
      mCalendarWindow.dismiss();
    }
    //释放父Fragment引用
    if (mParentFragment != null) {
      mParentFragment = null;
    }
  }

  /**
   * 用户推荐列表
   */
  public void homeUserRecommendation() {
    // Fills the empty panel's cards with recommended users. A failed request is ignored, so the
    // cards keep their earlier contents or the layout defaults.
    HttpDataSourceImpl.getInstance().homeUserRecommendation()
        .compose(RxUtils.schedulersTransformer())
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe(new PetApiDisposableObserver<HomeUserRecommendationEntity>() {
          @Override
          public void onStart() {
            super.onStart();
          }

          @Override
          public void onResult(HomeUserRecommendationEntity homeUserRecommendationEntity) {
            userRecommendationVOList = homeUserRecommendationEntity.getUserRecommendationVOList();
            if (userRecommendationVOList != null) {
              int listSize = userRecommendationVOList.size();
              for (int i = 0; i < listSize; i++) {
                setPushItemData(i);
              }
            }
          }

          @Override
          public void onComplete() {
          }

          @Override
          public void onError(Throwable throwable) {
          }
        });
  }

  /**
   * 设置页面显示数据
   */
  private void setPushItemData(int position) {
    // Only indexes 0 to 3 have cards, so any recommendation past the fourth is not shown.
    if (position == 0) {
      setItemData(position, civHeaderOne, nickNameOne, fansCountOne);
    } else if (position == 1) {
      setItemData(position, civHeaderTwo, nickNameTwo, fansCountTwo);
    } else if (position == 2) {
      setItemData(position, civHeaderThree, nickNameThree, fansCountThree);
    } else if (position == 3) {
      setItemData(position, civHeaderFour, nickNameFour, fansCountFour);
    }
  }

  /**
   * 根据角标选择UserView设置数据
   */
  private void setItemData(int position, RoundImageView civAccountHeader, TextView nickName, TextView articleCount) {
    //设置用户头像
    HomeUserRecommendationEntity.UserRecommendationVOListBean userRecommendationVOListBean = userRecommendationVOList.get(position);
    // Shows the default header image while the avatar loads and if it fails to load.
    Glide.with(this)
        .load(userRecommendationVOListBean.getUserPicUrl())
        .error(R.mipmap.pet_person_default_header)
        .placeholder(R.mipmap.pet_person_default_header)
        .into(civAccountHeader);
    //设置昵称
    nickName.setText(PetStringUtils.getStringIfEmpty(userRecommendationVOListBean.getNickName()));
    //设置粉丝数量
    articleCount.setText(PetStringUtils.getStringIfEmpty("" + userRecommendationVOListBean.getFansCount()) + " 粉丝");
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_example_leftBottom:
      case R.id.ll_example_leftTop:
      case R.id.ll_example_rightBottom:
      case R.id.ll_example_rightTop:
        // The tag set in initEmptyView selects which recommended user this card shows; a card
        // without one does nothing.
        int tag = (int) view.getTag();
        // A tap is ignored until recommendations arrive, and also when fewer users came back than
        // the card's index needs. For example, with 2 users, the card tagged 3 does nothing.
        if (userRecommendationVOList == null || tag >= userRecommendationVOList.size()) break;
        HomeUserRecommendationEntity.UserRecommendationVOListBean userRecommendationVOListBean = userRecommendationVOList.get(tag);
        //点击后跳转至用户HOME页
        Intent intent = new Intent(getActivity(), TabNewHomeActivity.class);
        // Opens that user's home screen, passing their id under "userId".
        intent.putExtra("userId", userRecommendationVOListBean.getUserId());
        startActivity(intent);
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onResourceUpdateEvent(ResourceUpdateEvent event) {
    // Any resource update reloads from page 1, replacing the grouped list.
    requestType = 1;
    page = 1;
    requestListData();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onResourceUpdateEvent(ResourcePrivateUpdateEvent event) {
    // Syncs a privacy change made on another screen into the last tapped bean. It redraws that
    // bean's row only when the flag actually differs.
    if (mSelectedResourceListBean == null || mSelectedAdapter == null) return;
    if (mSelectedResourceListBean.getResourceId().equals(event.getResId())) {
      if (event.isPrivate() != mSelectedResourceListBean.getResourcePrivate()) {
        mSelectedResourceListBean.setResourcePrivate(event.isPrivate());
        mSelectedAdapter.notifyItemChanged(mPosition);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onResourceEditEvent(ResourceEditEvent event) {
    // An edit may change an item's date or content, so the list is rebuilt from page 1.
    page = 1;
    requestType = 1;
    requestListData();
  }

}
