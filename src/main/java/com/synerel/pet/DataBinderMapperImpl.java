/*
 * Connects the app's layout resources to their data binding classes. Given an inflated root view
 * and its layout resource id, it builds the matching binding object. It also maps layout tag
 * strings back to resource ids, and numeric binding variable ids to their names. A resource id
 * first goes through INTERNAL_LAYOUT_ID_LOOKUP to a private number from 1 to 53, which selects a
 * switch case that checks the root view's tag before constructing the binding. The three lookup
 * tables are static and filled once by class initializers, so all instances share them and hold no
 * state of their own; ids not in them yield null, 0 or null again.
 */
package com.synerel.pet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synerel.pet.databinding.ActivityAddPetFirstBindingImpl;
import com.synerel.pet.databinding.ActivityArticleDetailBindingImpl;
import com.synerel.pet.databinding.ActivityBigPhotoBindingImpl;
import com.synerel.pet.databinding.ActivityCleanEditPageBindingImpl;
import com.synerel.pet.databinding.ActivityCommentLikeMessageBindingImpl;
import com.synerel.pet.databinding.ActivityEditPersonMsgBindingImpl;
import com.synerel.pet.databinding.ActivityEditPetMsgBindingImpl;
import com.synerel.pet.databinding.ActivityEditPetMsgNextBindingImpl;
import com.synerel.pet.databinding.ActivityFansMessageBindingImpl;
import com.synerel.pet.databinding.ActivityMyFansBindingImpl;
import com.synerel.pet.databinding.ActivityMyFollowersBindingImpl;
import com.synerel.pet.databinding.ActivityMySaveBindingImpl;
import com.synerel.pet.databinding.ActivityPetDraftsBindingImpl;
import com.synerel.pet.databinding.ActivityPetLoginBindingImpl;
import com.synerel.pet.databinding.ActivityPetMyselfBindingImpl;
import com.synerel.pet.databinding.ActivityPetWebviewBindingImpl;
import com.synerel.pet.databinding.ActivityPlanDetailBindingImpl;
import com.synerel.pet.databinding.ActivityPublishBindingImpl;
import com.synerel.pet.databinding.ActivitySelectPetBreedsBindingImpl;
import com.synerel.pet.databinding.ActivitySplashBindingImpl;
import com.synerel.pet.databinding.ActivitySuggestionBindingImpl;
import com.synerel.pet.databinding.ActivitySystemMessageBindingImpl;
import com.synerel.pet.databinding.ActivityTabBarBindingImpl;
import com.synerel.pet.databinding.ActivityTabNewHomeBindingImpl;
import com.synerel.pet.databinding.FragmentBasePagerBindingImpl;
import com.synerel.pet.databinding.FragmentDetailBindingImpl;
import com.synerel.pet.databinding.FragmentFormBindingImpl;
import com.synerel.pet.databinding.FragmentMultiRvBindingImpl;
import com.synerel.pet.databinding.FragmentMyWorkBindingImpl;
import com.synerel.pet.databinding.FragmentNetworkBindingImpl;
import com.synerel.pet.databinding.FragmentPlanItemBindingImpl;
import com.synerel.pet.databinding.FragmentTabHomeBindingImpl;
import com.synerel.pet.databinding.FragmentTabMessageBindingImpl;
import com.synerel.pet.databinding.FragmentTabNewHomeBindingImpl;
import com.synerel.pet.databinding.FragmentTabPersonCenterBindingImpl;
import com.synerel.pet.databinding.FragmentTabPushBindingImpl;
import com.synerel.pet.databinding.FragmentTabSubGalleryBindingImpl;
import com.synerel.pet.databinding.FragmentTabSubHomeBindingImpl;
import com.synerel.pet.databinding.FragmentTabSubPlanBindingImpl;
import com.synerel.pet.databinding.FragmentTabWatchfulBindingImpl;
import com.synerel.pet.databinding.FragmentViewpagerBindingImpl;
import com.synerel.pet.databinding.ItemMultiHeadBindingImpl;
import com.synerel.pet.databinding.ItemMultiRvLeftBindingImpl;
import com.synerel.pet.databinding.ItemMultiRvRightBindingImpl;
import com.synerel.pet.databinding.ItemNetworkBindingImpl;
import com.synerel.pet.databinding.ItemPetWorkBindingImpl;
import com.synerel.pet.databinding.ItemPetWorkHeaderBindingImpl;
import com.synerel.pet.databinding.ItemPushBindingImpl;
import com.synerel.pet.databinding.ItemViewpagerBindingImpl;
import com.synerel.pet.databinding.ItemVpArticleBindingImpl;
import com.synerel.pet.databinding.ItemWatchfulBindingImpl;
import com.synerel.pet.databinding.LayoutToolbarBindingImpl;
import com.synerel.pet.databinding.PetLayoutToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each supported layout appears in four places that must agree: a LAYOUT_ constant, an
 * INTERNAL_LAYOUT_ID_LOOKUP entry, a case in the single-view getDataBinder, and an
 * InnerLayoutIdLookup tag entry. Leaving a layout out of any one of them makes it unresolvable by
 * that path, while the others still succeed.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 53 in alphabetical order of the layout names. 0 is
   * never assigned because SparseIntArray.get returns 0 for an absent key, and getDataBinder reads
   * 0 as a layout this class does not handle.
   */
  private static final int LAYOUT_ACTIVITYADDPETFIRST = 1;

  private static final int LAYOUT_ACTIVITYARTICLEDETAIL = 2;

  private static final int LAYOUT_ACTIVITYBIGPHOTO = 3;

  private static final int LAYOUT_ACTIVITYCLEANEDITPAGE = 4;

  private static final int LAYOUT_ACTIVITYCOMMENTLIKEMESSAGE = 5;

  private static final int LAYOUT_ACTIVITYEDITPERSONMSG = 6;

  private static final int LAYOUT_ACTIVITYEDITPETMSG = 7;

  private static final int LAYOUT_ACTIVITYEDITPETMSGNEXT = 8;

  private static final int LAYOUT_ACTIVITYFANSMESSAGE = 9;

  private static final int LAYOUT_ACTIVITYMYFANS = 10;

  private static final int LAYOUT_ACTIVITYMYFOLLOWERS = 11;

  private static final int LAYOUT_ACTIVITYMYSAVE = 12;

  private static final int LAYOUT_ACTIVITYPETDRAFTS = 13;

  private static final int LAYOUT_ACTIVITYPETLOGIN = 14;

  private static final int LAYOUT_ACTIVITYPETMYSELF = 15;

  private static final int LAYOUT_ACTIVITYPETWEBVIEW = 16;

  private static final int LAYOUT_ACTIVITYPLANDETAIL = 17;

  private static final int LAYOUT_ACTIVITYPUBLISH = 18;

  private static final int LAYOUT_ACTIVITYSELECTPETBREEDS = 19;

  private static final int LAYOUT_ACTIVITYSPLASH = 20;

  private static final int LAYOUT_ACTIVITYSUGGESTION = 21;

  private static final int LAYOUT_ACTIVITYSYSTEMMESSAGE = 22;

  private static final int LAYOUT_ACTIVITYTABBAR = 23;

  private static final int LAYOUT_ACTIVITYTABNEWHOME = 24;

  /**
   * Fragment layouts take numbers 25 through 41, after the 24 activity layouts.
   */
  private static final int LAYOUT_FRAGMENTBASEPAGER = 25;

  private static final int LAYOUT_FRAGMENTDETAIL = 26;

  private static final int LAYOUT_FRAGMENTFORM = 27;

  private static final int LAYOUT_FRAGMENTMULTIRV = 28;

  private static final int LAYOUT_FRAGMENTMYWORK = 29;

  private static final int LAYOUT_FRAGMENTNETWORK = 30;

  private static final int LAYOUT_FRAGMENTPLANITEM = 31;

  private static final int LAYOUT_FRAGMENTTABHOME = 32;

  private static final int LAYOUT_FRAGMENTTABMESSAGE = 33;

  private static final int LAYOUT_FRAGMENTTABNEWHOME = 34;

  private static final int LAYOUT_FRAGMENTTABPERSONCENTER = 35;

  private static final int LAYOUT_FRAGMENTTABPUSH = 36;

  private static final int LAYOUT_FRAGMENTTABSUBGALLERY = 37;

  private static final int LAYOUT_FRAGMENTTABSUBHOME = 38;

  private static final int LAYOUT_FRAGMENTTABSUBPLAN = 39;

  private static final int LAYOUT_FRAGMENTTABWATCHFUL = 40;

  private static final int LAYOUT_FRAGMENTVIEWPAGER = 41;

  /**
   * Item layouts take numbers 42 through 51.
   */
  private static final int LAYOUT_ITEMMULTIHEAD = 42;

  private static final int LAYOUT_ITEMMULTIRVLEFT = 43;

  private static final int LAYOUT_ITEMMULTIRVRIGHT = 44;

  private static final int LAYOUT_ITEMNETWORK = 45;

  private static final int LAYOUT_ITEMPETWORK = 46;

  private static final int LAYOUT_ITEMPETWORKHEADER = 47;

  private static final int LAYOUT_ITEMPUSH = 48;

  private static final int LAYOUT_ITEMVIEWPAGER = 49;

  private static final int LAYOUT_ITEMVPARTICLE = 50;

  private static final int LAYOUT_ITEMWATCHFUL = 51;

  /**
   * The two toolbar layouts, 52 and 53, are separate resources with separate tags, so a root view
   * of one cannot be bound with the other's class.
   */
  private static final int LAYOUT_LAYOUTTOOLBAR = 52;

  /**
   * 53 is the highest number and equals the entry count of each layout table in this class; a
   * further layout would take 54.
   */
  private static final int LAYOUT_PETLAYOUTTOOLBAR = 53;

  /**
   * Keys are R.layout resource ids and values are the local numbers above; the initial capacity of
   * 53 matches the number of puts in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(53);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Each put pairs a resource id with the constant for the same layout name, e.g.
    // R.layout.activity_add_pet_first maps to 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.activity_add_pet_first, LAYOUT_ACTIVITYADDPETFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.activity_article_detail, LAYOUT_ACTIVITYARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.activity_big_photo, LAYOUT_ACTIVITYBIGPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.activity_clean_edit_page, LAYOUT_ACTIVITYCLEANEDITPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.activity_comment_like_message, LAYOUT_ACTIVITYCOMMENTLIKEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.activity_edit_person_msg, LAYOUT_ACTIVITYEDITPERSONMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.activity_edit_pet_msg, LAYOUT_ACTIVITYEDITPETMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.activity_edit_pet_msg_next, LAYOUT_ACTIVITYEDITPETMSGNEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.activity_fans_message, LAYOUT_ACTIVITYFANSMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.activity_my_fans, LAYOUT_ACTIVITYMYFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.activity_my_followers, LAYOUT_ACTIVITYMYFOLLOWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.activity_my_save, LAYOUT_ACTIVITYMYSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.activity_pet_drafts, LAYOUT_ACTIVITYPETDRAFTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.activity_pet_login, LAYOUT_ACTIVITYPETLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.activity_pet_myself, LAYOUT_ACTIVITYPETMYSELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.activity_pet_webview, LAYOUT_ACTIVITYPETWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.activity_plan_detail, LAYOUT_ACTIVITYPLANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.activity_publish, LAYOUT_ACTIVITYPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.activity_select_pet_breeds, LAYOUT_ACTIVITYSELECTPETBREEDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.activity_suggestion, LAYOUT_ACTIVITYSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.activity_system_message, LAYOUT_ACTIVITYSYSTEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.activity_tab_bar, LAYOUT_ACTIVITYTABBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.activity_tab_new_home, LAYOUT_ACTIVITYTABNEWHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.fragment_base_pager, LAYOUT_FRAGMENTBASEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.fragment_detail, LAYOUT_FRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.fragment_form, LAYOUT_FRAGMENTFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.fragment_multi_rv, LAYOUT_FRAGMENTMULTIRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.fragment_my_work, LAYOUT_FRAGMENTMYWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.fragment_network, LAYOUT_FRAGMENTNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.fragment_plan_item, LAYOUT_FRAGMENTPLANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.fragment_tab_home, LAYOUT_FRAGMENTTABHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.fragment_tab_message, LAYOUT_FRAGMENTTABMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.fragment_tab_new_home, LAYOUT_FRAGMENTTABNEWHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.fragment_tab_person_center, LAYOUT_FRAGMENTTABPERSONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.fragment_tab_push, LAYOUT_FRAGMENTTABPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.fragment_tab_sub_gallery, LAYOUT_FRAGMENTTABSUBGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.fragment_tab_sub_home, LAYOUT_FRAGMENTTABSUBHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.fragment_tab_sub_plan, LAYOUT_FRAGMENTTABSUBPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.fragment_tab_watchful, LAYOUT_FRAGMENTTABWATCHFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.fragment_viewpager, LAYOUT_FRAGMENTVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.item_multi_head, LAYOUT_ITEMMULTIHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.item_multi_rv_left, LAYOUT_ITEMMULTIRVLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.item_multi_rv_right, LAYOUT_ITEMMULTIRVRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.item_network, LAYOUT_ITEMNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.item_pet_work, LAYOUT_ITEMPETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.item_pet_work_header, LAYOUT_ITEMPETWORKHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.item_push, LAYOUT_ITEMPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.item_viewpager, LAYOUT_ITEMVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.item_vp_article, LAYOUT_ITEMVPARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.item_watchful, LAYOUT_ITEMWATCHFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    // Last of 53 entries; distinct layout resources have distinct ids, so no put here overwrites
    // an earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.synerel.pet.R.layout.pet_layout_toolbar, LAYOUT_PETLAYOUTTOOLBAR);
  }

  /**
   * Builds the binding for a layout whose root is a single view. The resource id is translated to
   * a local number, the root view must carry a tag equal to the fixed string for that layout, and
   * only then is the matching binding class constructed with the given component. When the layout
   * id is not in this class's table it returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id that was never put, SparseIntArray.get yields 0, which is why no local
    // constant uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts in this class's table pass; other ids skip straight to return null, leaving
    // them to other mappers such as those from collectDependencies.
    if(localizedLayoutId > 0) {
      // Only the root view passed in is examined, not its children.
      final Object tag = view.getTag();
      // A missing tag on a known layout is a hard error rather than a null result, so it cannot be
      // confused with an unsupported layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one fixed string and either returns a new binding or
      // throws. No case falls through, so for a known layout the method never reaches the final
      // return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDPETFIRST: {
          // Calling equals on the literal avoids a NullPointerException and makes a tag of any
          // non-String type simply unequal. The comparison is exact, so a tag such as
          // "layout/activity_add_pet_first" without the _0 suffix fails.
          if ("layout/activity_add_pet_first_0".equals(tag)) {
            return new ActivityAddPetFirstBindingImpl(component, view);
          }
          // A known layout with a wrong tag throws IllegalArgumentException naming the layout and
          // the tag received, e.g. a root tagged "layout/activity_big_photo_0" offered with the id
          // of activity_add_pet_first.
          throw new IllegalArgumentException("The tag for activity_add_pet_first is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYARTICLEDETAIL: {
          if ("layout/activity_article_detail_0".equals(tag)) {
            return new ActivityArticleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_article_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBIGPHOTO: {
          if ("layout/activity_big_photo_0".equals(tag)) {
            return new ActivityBigPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_big_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLEANEDITPAGE: {
          if ("layout/activity_clean_edit_page_0".equals(tag)) {
            return new ActivityCleanEditPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clean_edit_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMENTLIKEMESSAGE: {
          if ("layout/activity_comment_like_message_0".equals(tag)) {
            return new ActivityCommentLikeMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comment_like_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPERSONMSG: {
          if ("layout/activity_edit_person_msg_0".equals(tag)) {
            return new ActivityEditPersonMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_person_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPETMSG: {
          if ("layout/activity_edit_pet_msg_0".equals(tag)) {
            return new ActivityEditPetMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_pet_msg is invalid. Received: " + tag);
        }
        // The check is exact string equality, not a prefix match, so a root carrying the tag of
        // activity_edit_pet_msg (number 7) is rejected here with IllegalArgumentException.
        case  LAYOUT_ACTIVITYEDITPETMSGNEXT: {
          if ("layout/activity_edit_pet_msg_next_0".equals(tag)) {
            return new ActivityEditPetMsgNextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_pet_msg_next is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFANSMESSAGE: {
          if ("layout/activity_fans_message_0".equals(tag)) {
            return new ActivityFansMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fans_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFANS: {
          if ("layout/activity_my_fans_0".equals(tag)) {
            return new ActivityMyFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_fans is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFOLLOWERS: {
          if ("layout/activity_my_followers_0".equals(tag)) {
            return new ActivityMyFollowersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_followers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSAVE: {
          if ("layout/activity_my_save_0".equals(tag)) {
            return new ActivityMySaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_save is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPETDRAFTS: {
          if ("layout/activity_pet_drafts_0".equals(tag)) {
            return new ActivityPetDraftsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pet_drafts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPETLOGIN: {
          if ("layout/activity_pet_login_0".equals(tag)) {
            return new ActivityPetLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pet_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPETMYSELF: {
          if ("layout/activity_pet_myself_0".equals(tag)) {
            return new ActivityPetMyselfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pet_myself is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPETWEBVIEW: {
          if ("layout/activity_pet_webview_0".equals(tag)) {
            return new ActivityPetWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pet_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLANDETAIL: {
          if ("layout/activity_plan_detail_0".equals(tag)) {
            return new ActivityPlanDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_plan_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISH: {
          if ("layout/activity_publish_0".equals(tag)) {
            return new ActivityPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTPETBREEDS: {
          if ("layout/activity_select_pet_breeds_0".equals(tag)) {
            return new ActivitySelectPetBreedsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_pet_breeds is invalid. Received: " + tag);
        }
        // Worked case: R.layout.activity_splash maps to 20 in INTERNAL_LAYOUT_ID_LOOKUP, the
        // switch lands here, and a root tagged "layout/activity_splash_0" yields a new
        // ActivitySplashBindingImpl; any other non-null tag throws.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUGGESTION: {
          if ("layout/activity_suggestion_0".equals(tag)) {
            return new ActivitySuggestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYSTEMMESSAGE: {
          if ("layout/activity_system_message_0".equals(tag)) {
            return new ActivitySystemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_system_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTABBAR: {
          if ("layout/activity_tab_bar_0".equals(tag)) {
            return new ActivityTabBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tab_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTABNEWHOME: {
          if ("layout/activity_tab_new_home_0".equals(tag)) {
            return new ActivityTabNewHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tab_new_home is invalid. Received: " + tag);
        }
        // Fragment layouts follow the same tag rule as activity layouts, with no extra handling.
        case  LAYOUT_FRAGMENTBASEPAGER: {
          if ("layout/fragment_base_pager_0".equals(tag)) {
            return new FragmentBasePagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAIL: {
          if ("layout/fragment_detail_0".equals(tag)) {
            return new FragmentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORM: {
          if ("layout/fragment_form_0".equals(tag)) {
            return new FragmentFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMULTIRV: {
          if ("layout/fragment_multi_rv_0".equals(tag)) {
            return new FragmentMultiRvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_multi_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYWORK: {
          if ("layout/fragment_my_work_0".equals(tag)) {
            return new FragmentMyWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_work is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNETWORK: {
          if ("layout/fragment_network_0".equals(tag)) {
            return new FragmentNetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_network is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLANITEM: {
          if ("layout/fragment_plan_item_0".equals(tag)) {
            return new FragmentPlanItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plan_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABHOME: {
          if ("layout/fragment_tab_home_0".equals(tag)) {
            return new FragmentTabHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABMESSAGE: {
          if ("layout/fragment_tab_message_0".equals(tag)) {
            return new FragmentTabMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_message is invalid. Received: " + tag);
        }
        // fragment_tab_new_home (34) and activity_tab_new_home (24) are separate layouts with
        // separate tags; a root tagged for the activity version throws here.
        case  LAYOUT_FRAGMENTTABNEWHOME: {
          if ("layout/fragment_tab_new_home_0".equals(tag)) {
            return new FragmentTabNewHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_new_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABPERSONCENTER: {
          if ("layout/fragment_tab_person_center_0".equals(tag)) {
            return new FragmentTabPersonCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_person_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABPUSH: {
          if ("layout/fragment_tab_push_0".equals(tag)) {
            return new FragmentTabPushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_push is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABSUBGALLERY: {
          if ("layout/fragment_tab_sub_gallery_0".equals(tag)) {
            return new FragmentTabSubGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_sub_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABSUBHOME: {
          if ("layout/fragment_tab_sub_home_0".equals(tag)) {
            return new FragmentTabSubHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_sub_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABSUBPLAN: {
          if ("layout/fragment_tab_sub_plan_0".equals(tag)) {
            return new FragmentTabSubPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_sub_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABWATCHFUL: {
          if ("layout/fragment_tab_watchful_0".equals(tag)) {
            return new FragmentTabWatchfulBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_watchful is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWPAGER: {
          if ("layout/fragment_viewpager_0".equals(tag)) {
            return new FragmentViewpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_viewpager is invalid. Received: " + tag);
        }
        // Item layouts are checked the same way. Each call constructs a new binding object, and
        // nothing in this class caches bindings per view.
        case  LAYOUT_ITEMMULTIHEAD: {
          if ("layout/item_multi_head_0".equals(tag)) {
            return new ItemMultiHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_multi_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMULTIRVLEFT: {
          if ("layout/item_multi_rv_left_0".equals(tag)) {
            return new ItemMultiRvLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_multi_rv_left is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMULTIRVRIGHT: {
          if ("layout/item_multi_rv_right_0".equals(tag)) {
            return new ItemMultiRvRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_multi_rv_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNETWORK: {
          if ("layout/item_network_0".equals(tag)) {
            return new ItemNetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_network is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPETWORK: {
          if ("layout/item_pet_work_0".equals(tag)) {
            return new ItemPetWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pet_work is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPETWORKHEADER: {
          if ("layout/item_pet_work_header_0".equals(tag)) {
            return new ItemPetWorkHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pet_work_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPUSH: {
          if ("layout/item_push_0".equals(tag)) {
            return new ItemPushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_push is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWPAGER: {
          if ("layout/item_viewpager_0".equals(tag)) {
            return new ItemViewpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_viewpager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVPARTICLE: {
          if ("layout/item_vp_article_0".equals(tag)) {
            return new ItemVpArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vp_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWATCHFUL: {
          if ("layout/item_watchful_0".equals(tag)) {
            return new ItemWatchfulBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_watchful is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        // pet_layout_toolbar's tag differs from layout_toolbar's, so a root inflated from either
        // one is accepted only under its own layout id.
        case  LAYOUT_PETLAYOUTTOOLBAR: {
          if ("layout/pet_layout_toolbar_0".equals(tag)) {
            return new PetLayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pet_layout_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because each known
    // number has a case that returns or throws.
    return null;
  }

  /**
   * Variant for layouts that inflate to several root views. After the null or empty check and a
   * tag check on the first view, it returns null for every input that does not throw; no layout in
   * this class is bound by it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is read only when at
    // least one element exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id translation as the single-view overload, with 0 for ids this class does not
    // know.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. For a known layout a missing tag throws
      // RuntimeException just as in the single-view overload, while a present tag leads on to
      // null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null results here cover unknown layouts and known layouts with a tag alike.
    return null;
  }

  /**
   * Reverse lookup from a tag string such as "layout/item_push_0" to the R.layout id of item_push.
   * It returns 0 for a null tag and for any string not in InnerLayoutIdLookup, so callers can test
   * the result against 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly without touching InnerLayoutIdLookup, so that nested class is
    // not initialized by this call.
    if (tag == null) {
      return 0;
    }
    // The first access here runs InnerLayoutIdLookup's static initializer, which fills all 53
    // entries once; later calls read the same map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when present, so a missing key becomes 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name, e.g. 3 to "viewModel". Ids other than 0 to 3 return
   * null, because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading InnerBrLookup.sKeys initializes that nested class on the first call.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the two libraries this module's bindings build on, so layouts and
   * variables outside the tables here can be resolved by them. Each call creates a new list
   * holding new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The androidx base adapters mapper is added first, so it sits at index 0 of the list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper from the me.goldze.mvvmhabit package is added second, at index 1.
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of binding variable ids and is read only through convertBrIdToString. As a
   * nested static class, its table is built on first use rather than when the outer class is
   * initialized.
   */
  private static class InnerBrLookup {
    /**
     * Four keys, 0 to 3, are put below; the initial capacity of 5 is enough to hold them.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // These four pairs are exactly what convertBrIdToString can return, e.g. 0 yields "_all" and
      // 1 yields "toolbarViewModel".
      sKeys.put(0, "_all");
      sKeys.put(1, "toolbarViewModel");
      sKeys.put(2, "adapter");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Tag-to-resource-id table behind getLayoutId. Its keys are the same strings the switch in
   * getDataBinder compares against, so a tag accepted there resolves here to the resource id that
   * INTERNAL_LAYOUT_ID_LOOKUP maps to the same layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 53 entries, one per layout; every tag string is unique, so no put overwrites another.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same format the switch in
      // getDataBinder checks.
      sKeys.put("layout/activity_add_pet_first_0", com.synerel.pet.R.layout.activity_add_pet_first);
      sKeys.put("layout/activity_article_detail_0", com.synerel.pet.R.layout.activity_article_detail);
      sKeys.put("layout/activity_big_photo_0", com.synerel.pet.R.layout.activity_big_photo);
      sKeys.put("layout/activity_clean_edit_page_0", com.synerel.pet.R.layout.activity_clean_edit_page);
      sKeys.put("layout/activity_comment_like_message_0", com.synerel.pet.R.layout.activity_comment_like_message);
      sKeys.put("layout/activity_edit_person_msg_0", com.synerel.pet.R.layout.activity_edit_person_msg);
      sKeys.put("layout/activity_edit_pet_msg_0", com.synerel.pet.R.layout.activity_edit_pet_msg);
      sKeys.put("layout/activity_edit_pet_msg_next_0", com.synerel.pet.R.layout.activity_edit_pet_msg_next);
      sKeys.put("layout/activity_fans_message_0", com.synerel.pet.R.layout.activity_fans_message);
      sKeys.put("layout/activity_my_fans_0", com.synerel.pet.R.layout.activity_my_fans);
      sKeys.put("layout/activity_my_followers_0", com.synerel.pet.R.layout.activity_my_followers);
      sKeys.put("layout/activity_my_save_0", com.synerel.pet.R.layout.activity_my_save);
      sKeys.put("layout/activity_pet_drafts_0", com.synerel.pet.R.layout.activity_pet_drafts);
      sKeys.put("layout/activity_pet_login_0", com.synerel.pet.R.layout.activity_pet_login);
      sKeys.put("layout/activity_pet_myself_0", com.synerel.pet.R.layout.activity_pet_myself);
      sKeys.put("layout/activity_pet_webview_0", com.synerel.pet.R.layout.activity_pet_webview);
      sKeys.put("layout/activity_plan_detail_0", com.synerel.pet.R.layout.activity_plan_detail);
      sKeys.put("layout/activity_publish_0", com.synerel.pet.R.layout.activity_publish);
      sKeys.put("layout/activity_select_pet_breeds_0", com.synerel.pet.R.layout.activity_select_pet_breeds);
      sKeys.put("layout/activity_splash_0", com.synerel.pet.R.layout.activity_splash);
      sKeys.put("layout/activity_suggestion_0", com.synerel.pet.R.layout.activity_suggestion);
      sKeys.put("layout/activity_system_message_0", com.synerel.pet.R.layout.activity_system_message);
      sKeys.put("layout/activity_tab_bar_0", com.synerel.pet.R.layout.activity_tab_bar);
      sKeys.put("layout/activity_tab_new_home_0", com.synerel.pet.R.layout.activity_tab_new_home);
      sKeys.put("layout/fragment_base_pager_0", com.synerel.pet.R.layout.fragment_base_pager);
      sKeys.put("layout/fragment_detail_0", com.synerel.pet.R.layout.fragment_detail);
      sKeys.put("layout/fragment_form_0", com.synerel.pet.R.layout.fragment_form);
      sKeys.put("layout/fragment_multi_rv_0", com.synerel.pet.R.layout.fragment_multi_rv);
      sKeys.put("layout/fragment_my_work_0", com.synerel.pet.R.layout.fragment_my_work);
      sKeys.put("layout/fragment_network_0", com.synerel.pet.R.layout.fragment_network);
      sKeys.put("layout/fragment_plan_item_0", com.synerel.pet.R.layout.fragment_plan_item);
      sKeys.put("layout/fragment_tab_home_0", com.synerel.pet.R.layout.fragment_tab_home);
      sKeys.put("layout/fragment_tab_message_0", com.synerel.pet.R.layout.fragment_tab_message);
      sKeys.put("layout/fragment_tab_new_home_0", com.synerel.pet.R.layout.fragment_tab_new_home);
      sKeys.put("layout/fragment_tab_person_center_0", com.synerel.pet.R.layout.fragment_tab_person_center);
      sKeys.put("layout/fragment_tab_push_0", com.synerel.pet.R.layout.fragment_tab_push);
      sKeys.put("layout/fragment_tab_sub_gallery_0", com.synerel.pet.R.layout.fragment_tab_sub_gallery);
      sKeys.put("layout/fragment_tab_sub_home_0", com.synerel.pet.R.layout.fragment_tab_sub_home);
      sKeys.put("layout/fragment_tab_sub_plan_0", com.synerel.pet.R.layout.fragment_tab_sub_plan);
      sKeys.put("layout/fragment_tab_watchful_0", com.synerel.pet.R.layout.fragment_tab_watchful);
      sKeys.put("layout/fragment_viewpager_0", com.synerel.pet.R.layout.fragment_viewpager);
      sKeys.put("layout/item_multi_head_0", com.synerel.pet.R.layout.item_multi_head);
      sKeys.put("layout/item_multi_rv_left_0", com.synerel.pet.R.layout.item_multi_rv_left);
      sKeys.put("layout/item_multi_rv_right_0", com.synerel.pet.R.layout.item_multi_rv_right);
      sKeys.put("layout/item_network_0", com.synerel.pet.R.layout.item_network);
      sKeys.put("layout/item_pet_work_0", com.synerel.pet.R.layout.item_pet_work);
      sKeys.put("layout/item_pet_work_header_0", com.synerel.pet.R.layout.item_pet_work_header);
      sKeys.put("layout/item_push_0", com.synerel.pet.R.layout.item_push);
      sKeys.put("layout/item_viewpager_0", com.synerel.pet.R.layout.item_viewpager);
      sKeys.put("layout/item_vp_article_0", com.synerel.pet.R.layout.item_vp_article);
      sKeys.put("layout/item_watchful_0", com.synerel.pet.R.layout.item_watchful);
      sKeys.put("layout/layout_toolbar_0", com.synerel.pet.R.layout.layout_toolbar);
      // Last of the 53 entries; the table mirrors INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag strings
      // instead of local numbers.
      sKeys.put("layout/pet_layout_toolbar_0", com.synerel.pet.R.layout.pet_layout_toolbar);
    }
  }
}
