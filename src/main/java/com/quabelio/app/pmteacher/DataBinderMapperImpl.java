/*
 * Maps Android layout resource ids and layout tag strings to the binding classes of fifty layouts,
 * so the data binding runtime can build the right binding object for an inflated view.
 * getDataBinder first turns a layout resource id into a local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks the root view's tag and
 * constructs the matching binding class. getLayoutId works the other way, turning a tag string
 * back into a layout resource id through InnerLayoutIdLookup. The tables are filled in static
 * initializers, and collectDependencies gives the runtime two more mappers it can consult as well.
 */
package com.quabelio.app.pmteacher;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabelio.app.pmteacher.databinding.ActivityAddIcBindingImpl;
import com.quabelio.app.pmteacher.databinding.ActivityAgreementBindingImpl;
import com.quabelio.app.pmteacher.databinding.ActivityClassBindingImpl;
import com.quabelio.app.pmteacher.databinding.ActivityClassManagerBindingImpl;
import com.quabelio.app.pmteacher.databinding.ActivityCodeBindingImpl;
import com.quabelio.app.pmteacher.databinding.ActivityConditionsBindingImpl;
import com.quabelio.app.pmteacher.databinding.ActivityCrateClassBindingImpl;
import com.quabelio.app.pmteacher.databinding.ActivityCreateIcBindingImpl;
import com.quabelio.app.pmteacher.databinding.ActivityEmailBindingImpl;
import com.quabelio.app.pmteacher.databinding.ActivityFeedbackBindingImpl;
import com.quabelio.app.pmteacher.databinding.ActivityForgetPwdBindingImpl;
import com.quabelio.app.pmteacher.databinding.ActivityLoginByPwdBindingImpl;
import com.quabelio.app.pmteacher.databinding.ActivityMainBindingImpl;
import com.quabelio.app.pmteacher.databinding.ActivityNameBindingImpl;
import com.quabelio.app.pmteacher.databinding.ActivityNewPwdBindingImpl;
import com.quabelio.app.pmteacher.databinding.ActivityOrganBindingImpl;
import com.quabelio.app.pmteacher.databinding.ActivityOtherQuestionBindingImpl;
import com.quabelio.app.pmteacher.databinding.ActivityPersonalBindingImpl;
import com.quabelio.app.pmteacher.databinding.ActivityQuestionBankBindingImpl;
import com.quabelio.app.pmteacher.databinding.ActivityQuestionCacheBindingImpl;
import com.quabelio.app.pmteacher.databinding.ActivityQuestionIcBindingImpl;
import com.quabelio.app.pmteacher.databinding.ActivityReportBindingImpl;
import com.quabelio.app.pmteacher.databinding.ActivitySelectClassBindingImpl;
import com.quabelio.app.pmteacher.databinding.ActivitySelectSchoolBindingImpl;
import com.quabelio.app.pmteacher.databinding.ActivitySelectStudentsBindingImpl;
import com.quabelio.app.pmteacher.databinding.ActivitySelectTypeBindingImpl;
import com.quabelio.app.pmteacher.databinding.ActivitySetBindingImpl;
import com.quabelio.app.pmteacher.databinding.ActivitySplashBindingImpl;
import com.quabelio.app.pmteacher.databinding.ActivitySubjectBindingImpl;
import com.quabelio.app.pmteacher.databinding.ActivityTestBindingImpl;
import com.quabelio.app.pmteacher.databinding.ActivityTestPaperBindingImpl;
import com.quabelio.app.pmteacher.databinding.ActivityUpdateBindingImpl;
import com.quabelio.app.pmteacher.databinding.FragmentAboutUsBindingImpl;
import com.quabelio.app.pmteacher.databinding.FragmentCodeLoginBindingImpl;
import com.quabelio.app.pmteacher.databinding.FragmentHomeBindingImpl;
import com.quabelio.app.pmteacher.databinding.FragmentIcListBindingImpl;
import com.quabelio.app.pmteacher.databinding.FragmentMeBindingImpl;
import com.quabelio.app.pmteacher.databinding.FragmentPhotoBindingImpl;
import com.quabelio.app.pmteacher.databinding.FragmentQrTypeBindingImpl;
import com.quabelio.app.pmteacher.databinding.FragmentReportDetailBindingImpl;
import com.quabelio.app.pmteacher.databinding.FragmentReportKnowledgeBindingImpl;
import com.quabelio.app.pmteacher.databinding.FragmentReportMoreBindingImpl;
import com.quabelio.app.pmteacher.databinding.FragmentReportStudentBindingImpl;
import com.quabelio.app.pmteacher.databinding.FragmentSuccessBindingImpl;
import com.quabelio.app.pmteacher.databinding.FragmentUnifyMoreBindingImpl;
import com.quabelio.app.pmteacher.databinding.ItemOptionBindingImpl;
import com.quabelio.app.pmteacher.databinding.ItemStringBindingImpl;
import com.quabelio.app.pmteacher.databinding.OauthFragmentBindingImpl;
import com.quabelio.app.pmteacher.databinding.PopQuestionDetailBindingImpl;
import com.quabelio.app.pmteacher.databinding.ViewSclectCityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Gives each layout a fixed local number from 1 to 50, and that number is the key the switch in
 * getDataBinder dispatches on. Adding a layout takes an unused number, a put in both lookup tables
 * and a case in the switch; leaving out any one of these breaks either the forward or the reverse
 * lookup for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Numbering starts at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder reads 0 as "layout not handled here", so a constant equal to 0 could not be told
   * apart from an unknown layout.
   */
  public static final int LAYOUT_ACTIVITYADDIC = 1;

  public static final int LAYOUT_ACTIVITYAGREEMENT = 2;

  public static final int LAYOUT_ACTIVITYCLASS = 3;

  public static final int LAYOUT_ACTIVITYCLASSMANAGER = 4;

  public static final int LAYOUT_ACTIVITYCODE = 5;

  public static final int LAYOUT_ACTIVITYCONDITIONS = 6;

  public static final int LAYOUT_ACTIVITYCRATECLASS = 7;

  public static final int LAYOUT_ACTIVITYCREATEIC = 8;

  public static final int LAYOUT_ACTIVITYEMAIL = 9;

  public static final int LAYOUT_ACTIVITYFEEDBACK = 10;

  public static final int LAYOUT_ACTIVITYFORGETPWD = 11;

  public static final int LAYOUT_ACTIVITYLOGINBYPWD = 12;

  public static final int LAYOUT_ACTIVITYMAIN = 13;

  public static final int LAYOUT_ACTIVITYNAME = 14;

  public static final int LAYOUT_ACTIVITYNEWPWD = 15;

  public static final int LAYOUT_ACTIVITYORGAN = 16;

  public static final int LAYOUT_ACTIVITYOTHERQUESTION = 17;

  public static final int LAYOUT_ACTIVITYPERSONAL = 18;

  public static final int LAYOUT_ACTIVITYQUESTIONBANK = 19;

  public static final int LAYOUT_ACTIVITYQUESTIONCACHE = 20;

  public static final int LAYOUT_ACTIVITYQUESTIONIC = 21;

  public static final int LAYOUT_ACTIVITYREPORT = 22;

  public static final int LAYOUT_ACTIVITYSELECTCLASS = 23;

  public static final int LAYOUT_ACTIVITYSELECTSCHOOL = 24;

  public static final int LAYOUT_ACTIVITYSELECTSTUDENTS = 25;

  public static final int LAYOUT_ACTIVITYSELECTTYPE = 26;

  public static final int LAYOUT_ACTIVITYSET = 27;

  public static final int LAYOUT_ACTIVITYSPLASH = 28;

  public static final int LAYOUT_ACTIVITYSUBJECT = 29;

  public static final int LAYOUT_ACTIVITYTEST = 30;

  public static final int LAYOUT_ACTIVITYTESTPAPER = 31;

  /**
   * This is the last activity layout. Fragment layouts follow from 33, then the item, oauth, pop
   * and view layouts, so the numbers follow the alphabetical order of the layout file names.
   */
  public static final int LAYOUT_ACTIVITYUPDATE = 32;

  /**
   * The first fragment layout. Fragment roots are resolved exactly like activity roots; the mapper
   * treats no kind of layout differently.
   */
  public static final int LAYOUT_FRAGMENTABOUTUS = 33;

  public static final int LAYOUT_FRAGMENTCODELOGIN = 34;

  public static final int LAYOUT_FRAGMENTHOME = 35;

  public static final int LAYOUT_FRAGMENTICLIST = 36;

  public static final int LAYOUT_FRAGMENTME = 37;

  public static final int LAYOUT_FRAGMENTPHOTO = 38;

  public static final int LAYOUT_FRAGMENTQRTYPE = 39;

  public static final int LAYOUT_FRAGMENTREPORTDETAIL = 40;

  public static final int LAYOUT_FRAGMENTREPORTKNOWLEDGE = 41;

  public static final int LAYOUT_FRAGMENTREPORTMORE = 42;

  public static final int LAYOUT_FRAGMENTREPORTSTUDENT = 43;

  public static final int LAYOUT_FRAGMENTSUCCESS = 44;

  public static final int LAYOUT_FRAGMENTUNIFYMORE = 45;

  public static final int LAYOUT_ITEMOPTION = 46;

  public static final int LAYOUT_ITEMSTRING = 47;

  public static final int LAYOUT_OAUTHFRAGMENT = 48;

  public static final int LAYOUT_POPQUESTIONDETAIL = 49;

  /**
   * The highest number, 50, equals the count of layouts and the initial capacity given to both
   * lookup tables.
   */
  public static final int LAYOUT_VIEWSCLECTCITY = 50;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The capacity of 50 lets
   * the fifty puts below fit without the array growing. The field is public and static, and the
   * array itself can be changed.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(50);

  static {
    // The static block runs once, when the class is initialized, so the table is full before
    // getDataBinder can read it. Each put pairs one layout resource with its constant. A layout
    // missing here would make getDataBinder return null for it even though its case exists in the
    // switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.activity_add_ic, LAYOUT_ACTIVITYADDIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.activity_agreement, LAYOUT_ACTIVITYAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.activity_class, LAYOUT_ACTIVITYCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.activity_class_manager, LAYOUT_ACTIVITYCLASSMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.activity_code, LAYOUT_ACTIVITYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.activity_conditions, LAYOUT_ACTIVITYCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.activity_crate_class, LAYOUT_ACTIVITYCRATECLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.activity_create_ic, LAYOUT_ACTIVITYCREATEIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.activity_email, LAYOUT_ACTIVITYEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.activity_login_by_pwd, LAYOUT_ACTIVITYLOGINBYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.activity_name, LAYOUT_ACTIVITYNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.activity_new_pwd, LAYOUT_ACTIVITYNEWPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.activity_organ, LAYOUT_ACTIVITYORGAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.activity_other_question, LAYOUT_ACTIVITYOTHERQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.activity_personal, LAYOUT_ACTIVITYPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.activity_question_bank, LAYOUT_ACTIVITYQUESTIONBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.activity_question_cache, LAYOUT_ACTIVITYQUESTIONCACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.activity_question_ic, LAYOUT_ACTIVITYQUESTIONIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.activity_report, LAYOUT_ACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.activity_select_class, LAYOUT_ACTIVITYSELECTCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.activity_select_school, LAYOUT_ACTIVITYSELECTSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.activity_select_students, LAYOUT_ACTIVITYSELECTSTUDENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.activity_select_type, LAYOUT_ACTIVITYSELECTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.activity_set, LAYOUT_ACTIVITYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.activity_subject, LAYOUT_ACTIVITYSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.activity_test_paper, LAYOUT_ACTIVITYTESTPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.activity_update, LAYOUT_ACTIVITYUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.fragment_code_login, LAYOUT_FRAGMENTCODELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.fragment_ic_list, LAYOUT_FRAGMENTICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.fragment_photo, LAYOUT_FRAGMENTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.fragment_qr_type, LAYOUT_FRAGMENTQRTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.fragment_report_detail, LAYOUT_FRAGMENTREPORTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.fragment_report_knowledge, LAYOUT_FRAGMENTREPORTKNOWLEDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.fragment_report_more, LAYOUT_FRAGMENTREPORTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.fragment_report_student, LAYOUT_FRAGMENTREPORTSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.fragment_success, LAYOUT_FRAGMENTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.fragment_unify_more, LAYOUT_FRAGMENTUNIFYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.item_option, LAYOUT_ITEMOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.item_string, LAYOUT_ITEMSTRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.oauth_fragment, LAYOUT_OAUTHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.pop_question_detail, LAYOUT_POPQUESTIONDETAIL);
    // The last of the fifty entries. Its local number 50 is the final case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quabelio.app.pmteacher.R.layout.view_sclect_city, LAYOUT_VIEWSCLECTCITY);
  }

  /**
   * Resolves the binding for a single inflated root view. The steps are resource id, then local
   * number, then tag check, then constructor. Layout ids that are not in the table give null. A
   * known layout whose tag is missing or wrong throws instead. For example, R.layout.activity_main
   * maps to 13, the tag must equal "layout/activity_main_0", and an ActivityMainBindingImpl is
   * returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table comes back as 0, the default of SparseIntArray.get, and
    // skips everything below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers go further. For an unknown layout the tag is never read, so an
    // untagged view gives null rather than an exception.
    if(localizedLayoutId > 0) {
      // The tag is taken from the view passed in, which is the root whose tag names the layout
      // file it was inflated from.
      final Object tag = view.getTag();
      // For a known layout a null tag is an error, not a null result. The RuntimeException stops
      // the caller from receiving a binding for a view that carries no layout tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the one string that its layout has as a key in
      // InnerLayoutIdLookup. A match constructs that layout's binding from the component and the
      // view. Any other value throws IllegalArgumentException naming the layout and the tag
      // received. No case falls through, because each block ends in a return or a throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDIC: {
          // Calling equals on the string literal also copes with a tag that is not a String. An
          // Integer tag, for example, is simply not equal, leads to the exception, and appears in
          // the message through its toString.
          if ("layout/activity_add_ic_0".equals(tag)) {
            return new ActivityAddIcBindingImpl(component, view);
          }
          // The message joins the tag with the + operator, so any tag object can be shown here
          // without a cast.
          throw new IllegalArgumentException("The tag for activity_add_ic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAGREEMENT: {
          if ("layout/activity_agreement_0".equals(tag)) {
            return new ActivityAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASS: {
          if ("layout/activity_class_0".equals(tag)) {
            return new ActivityClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSMANAGER: {
          if ("layout/activity_class_manager_0".equals(tag)) {
            return new ActivityClassManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCODE: {
          if ("layout/activity_code_0".equals(tag)) {
            return new ActivityCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONDITIONS: {
          if ("layout/activity_conditions_0".equals(tag)) {
            return new ActivityConditionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_conditions is invalid. Received: " + tag);
        }
        // The tag literal, the layout resource name and the binding class all use the spelling
        // crate_class. Renaming one of them without the others makes this case throw for every
        // view of that layout.
        case  LAYOUT_ACTIVITYCRATECLASS: {
          if ("layout/activity_crate_class_0".equals(tag)) {
            return new ActivityCrateClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_crate_class is invalid. Received: " + tag);
        }
        // create_ic is a separate layout from crate_class, with its own number 8, its own tag
        // string and its own binding class.
        case  LAYOUT_ACTIVITYCREATEIC: {
          if ("layout/activity_create_ic_0".equals(tag)) {
            return new ActivityCreateIcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_ic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMAIL: {
          if ("layout/activity_email_0".equals(tag)) {
            return new ActivityEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPWD: {
          if ("layout/activity_forget_pwd_0".equals(tag)) {
            return new ActivityForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINBYPWD: {
          if ("layout/activity_login_by_pwd_0".equals(tag)) {
            return new ActivityLoginByPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_by_pwd is invalid. Received: " + tag);
        }
        // Traced case: a root inflated from activity_main carries the tag "layout/activity_main_0"
        // and gets an ActivityMainBindingImpl. The same view tagged "layout/activity_name_0" would
        // throw here, even though that tag is valid for case 14.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAME: {
          if ("layout/activity_name_0".equals(tag)) {
            return new ActivityNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWPWD: {
          if ("layout/activity_new_pwd_0".equals(tag)) {
            return new ActivityNewPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORGAN: {
          if ("layout/activity_organ_0".equals(tag)) {
            return new ActivityOrganBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_organ is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTHERQUESTION: {
          if ("layout/activity_other_question_0".equals(tag)) {
            return new ActivityOtherQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_other_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONAL: {
          if ("layout/activity_personal_0".equals(tag)) {
            return new ActivityPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONBANK: {
          if ("layout/activity_question_bank_0".equals(tag)) {
            return new ActivityQuestionBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONCACHE: {
          if ("layout/activity_question_cache_0".equals(tag)) {
            return new ActivityQuestionCacheBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question_cache is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONIC: {
          if ("layout/activity_question_ic_0".equals(tag)) {
            return new ActivityQuestionIcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question_ic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORT: {
          if ("layout/activity_report_0".equals(tag)) {
            return new ActivityReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCLASS: {
          if ("layout/activity_select_class_0".equals(tag)) {
            return new ActivitySelectClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTSCHOOL: {
          if ("layout/activity_select_school_0".equals(tag)) {
            return new ActivitySelectSchoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_school is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTSTUDENTS: {
          if ("layout/activity_select_students_0".equals(tag)) {
            return new ActivitySelectStudentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_students is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTTYPE: {
          if ("layout/activity_select_type_0".equals(tag)) {
            return new ActivitySelectTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSET: {
          if ("layout/activity_set_0".equals(tag)) {
            return new ActivitySetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBJECT: {
          if ("layout/activity_subject_0".equals(tag)) {
            return new ActivitySubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTPAPER: {
          if ("layout/activity_test_paper_0".equals(tag)) {
            return new ActivityTestPaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_paper is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATE: {
          if ("layout/activity_update_0".equals(tag)) {
            return new ActivityUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTUS: {
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCODELOGIN: {
          if ("layout/fragment_code_login_0".equals(tag)) {
            return new FragmentCodeLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_code_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTICLIST: {
          if ("layout/fragment_ic_list_0".equals(tag)) {
            return new FragmentIcListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTO: {
          if ("layout/fragment_photo_0".equals(tag)) {
            return new FragmentPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRTYPE: {
          if ("layout/fragment_qr_type_0".equals(tag)) {
            return new FragmentQrTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTDETAIL: {
          if ("layout/fragment_report_detail_0".equals(tag)) {
            return new FragmentReportDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTKNOWLEDGE: {
          if ("layout/fragment_report_knowledge_0".equals(tag)) {
            return new FragmentReportKnowledgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_knowledge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTMORE: {
          if ("layout/fragment_report_more_0".equals(tag)) {
            return new FragmentReportMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREPORTSTUDENT: {
          if ("layout/fragment_report_student_0".equals(tag)) {
            return new FragmentReportStudentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_report_student is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUCCESS: {
          if ("layout/fragment_success_0".equals(tag)) {
            return new FragmentSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNIFYMORE: {
          if ("layout/fragment_unify_more_0".equals(tag)) {
            return new FragmentUnifyMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unify_more is invalid. Received: " + tag);
        }
        // Item layouts go through the same tag check as screen layouts, so each item view passed
        // here must be the tagged root of its own inflation.
        case  LAYOUT_ITEMOPTION: {
          if ("layout/item_option_0".equals(tag)) {
            return new ItemOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTRING: {
          if ("layout/item_string_0".equals(tag)) {
            return new ItemStringBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_string is invalid. Received: " + tag);
        }
        case  LAYOUT_OAUTHFRAGMENT: {
          if ("layout/oauth_fragment_0".equals(tag)) {
            return new OauthFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oauth_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_POPQUESTIONDETAIL: {
          if ("layout/pop_question_detail_0".equals(tag)) {
            return new PopQuestionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_question_detail is invalid. Received: " + tag);
        }
        // The final case, number 50. The spelling sclect is the same in the tag, the resource name
        // and the class, and the comparison needs them to match exactly.
        case  LAYOUT_VIEWSCLECTCITY: {
          if ("layout/view_sclect_city_0".equals(tag)) {
            return new ViewSclectCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sclect_city is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local number is 0, because every number from 1 to 50 has a case that
    // returns or throws. Null means this mapper supplies no binding for the layout.
    return null;
  }

  /**
   * Overload for a binding built over several root views. The views array and the layout id are
   * checked the same way as in the single-view version.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array gives null before any lookup, so the views[0] read below cannot go out
    // of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-id-to-local-number lookup as the single-view overload, with 0 again
    // meaning an unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of the other views are not checked.
      final Object tag = views[0].getTag();
      // For a known layout, an untagged first view throws, just as a missing tag does in the
      // single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No branch in this method constructs a binding. Every input that gets past the tag check,
    // including a known layout with a tagged first view, therefore ends with null.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its layout resource id. For example,
   * "layout/fragment_home_0" gives R.layout.fragment_home. A string not in the table, such as
   * "layout/fragment_home_1", gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null also keeps a null tag from triggering the initialization of
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initializer. The
    // fifty-entry map is therefore built on the first lookup with a non-null tag, not when this
    // class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional avoids unboxing a null Integer, which would throw a NullPointerException
    // when a tag is missing from the map.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a local BR id to its property name. Only id 0 has an entry, and it yields "_all".
   * SparseArray.get returns null for any other id, and that null is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with two newly created mappers on every call. The order is the base adapters
   * mapper first, then the one in the com.chad.library package. The capacity of 2 matches the two
   * adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The mapper from the androidx.databinding base adapters library, listed first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper from the com.chad.library package, listed second and referenced by its fully
    // qualified name.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from local BR ids to property names. It holds a single entry and is sized 1 for that
   * reason.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is named "_all". This is the only name convertBrIdToString can return; every other id
      // gives null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Table from tag string to layout resource id, the inverse of following
   * INTERNAL_LAYOUT_ID_LOOKUP and then the switch strings. Each key is "layout/" plus the resource
   * name plus "_0", the same literal the matching case in getDataBinder compares against, so a key
   * and its case must change together. Its capacity of 50 matches the fifty puts.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(50);

    static {
      // For example, the tag "layout/activity_add_ic_0" maps back to R.layout.activity_add_ic,
      // which INTERNAL_LAYOUT_ID_LOOKUP turns into local number 1.
      sKeys.put("layout/activity_add_ic_0", com.quabelio.app.pmteacher.R.layout.activity_add_ic);
      sKeys.put("layout/activity_agreement_0", com.quabelio.app.pmteacher.R.layout.activity_agreement);
      sKeys.put("layout/activity_class_0", com.quabelio.app.pmteacher.R.layout.activity_class);
      sKeys.put("layout/activity_class_manager_0", com.quabelio.app.pmteacher.R.layout.activity_class_manager);
      sKeys.put("layout/activity_code_0", com.quabelio.app.pmteacher.R.layout.activity_code);
      sKeys.put("layout/activity_conditions_0", com.quabelio.app.pmteacher.R.layout.activity_conditions);
      sKeys.put("layout/activity_crate_class_0", com.quabelio.app.pmteacher.R.layout.activity_crate_class);
      sKeys.put("layout/activity_create_ic_0", com.quabelio.app.pmteacher.R.layout.activity_create_ic);
      sKeys.put("layout/activity_email_0", com.quabelio.app.pmteacher.R.layout.activity_email);
      sKeys.put("layout/activity_feedback_0", com.quabelio.app.pmteacher.R.layout.activity_feedback);
      sKeys.put("layout/activity_forget_pwd_0", com.quabelio.app.pmteacher.R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_login_by_pwd_0", com.quabelio.app.pmteacher.R.layout.activity_login_by_pwd);
      sKeys.put("layout/activity_main_0", com.quabelio.app.pmteacher.R.layout.activity_main);
      sKeys.put("layout/activity_name_0", com.quabelio.app.pmteacher.R.layout.activity_name);
      sKeys.put("layout/activity_new_pwd_0", com.quabelio.app.pmteacher.R.layout.activity_new_pwd);
      sKeys.put("layout/activity_organ_0", com.quabelio.app.pmteacher.R.layout.activity_organ);
      sKeys.put("layout/activity_other_question_0", com.quabelio.app.pmteacher.R.layout.activity_other_question);
      sKeys.put("layout/activity_personal_0", com.quabelio.app.pmteacher.R.layout.activity_personal);
      sKeys.put("layout/activity_question_bank_0", com.quabelio.app.pmteacher.R.layout.activity_question_bank);
      sKeys.put("layout/activity_question_cache_0", com.quabelio.app.pmteacher.R.layout.activity_question_cache);
      sKeys.put("layout/activity_question_ic_0", com.quabelio.app.pmteacher.R.layout.activity_question_ic);
      sKeys.put("layout/activity_report_0", com.quabelio.app.pmteacher.R.layout.activity_report);
      sKeys.put("layout/activity_select_class_0", com.quabelio.app.pmteacher.R.layout.activity_select_class);
      sKeys.put("layout/activity_select_school_0", com.quabelio.app.pmteacher.R.layout.activity_select_school);
      sKeys.put("layout/activity_select_students_0", com.quabelio.app.pmteacher.R.layout.activity_select_students);
      sKeys.put("layout/activity_select_type_0", com.quabelio.app.pmteacher.R.layout.activity_select_type);
      sKeys.put("layout/activity_set_0", com.quabelio.app.pmteacher.R.layout.activity_set);
      sKeys.put("layout/activity_splash_0", com.quabelio.app.pmteacher.R.layout.activity_splash);
      sKeys.put("layout/activity_subject_0", com.quabelio.app.pmteacher.R.layout.activity_subject);
      sKeys.put("layout/activity_test_0", com.quabelio.app.pmteacher.R.layout.activity_test);
      sKeys.put("layout/activity_test_paper_0", com.quabelio.app.pmteacher.R.layout.activity_test_paper);
      sKeys.put("layout/activity_update_0", com.quabelio.app.pmteacher.R.layout.activity_update);
      sKeys.put("layout/fragment_about_us_0", com.quabelio.app.pmteacher.R.layout.fragment_about_us);
      sKeys.put("layout/fragment_code_login_0", com.quabelio.app.pmteacher.R.layout.fragment_code_login);
      sKeys.put("layout/fragment_home_0", com.quabelio.app.pmteacher.R.layout.fragment_home);
      sKeys.put("layout/fragment_ic_list_0", com.quabelio.app.pmteacher.R.layout.fragment_ic_list);
      sKeys.put("layout/fragment_me_0", com.quabelio.app.pmteacher.R.layout.fragment_me);
      sKeys.put("layout/fragment_photo_0", com.quabelio.app.pmteacher.R.layout.fragment_photo);
      sKeys.put("layout/fragment_qr_type_0", com.quabelio.app.pmteacher.R.layout.fragment_qr_type);
      sKeys.put("layout/fragment_report_detail_0", com.quabelio.app.pmteacher.R.layout.fragment_report_detail);
      sKeys.put("layout/fragment_report_knowledge_0", com.quabelio.app.pmteacher.R.layout.fragment_report_knowledge);
      sKeys.put("layout/fragment_report_more_0", com.quabelio.app.pmteacher.R.layout.fragment_report_more);
      sKeys.put("layout/fragment_report_student_0", com.quabelio.app.pmteacher.R.layout.fragment_report_student);
      sKeys.put("layout/fragment_success_0", com.quabelio.app.pmteacher.R.layout.fragment_success);
      sKeys.put("layout/fragment_unify_more_0", com.quabelio.app.pmteacher.R.layout.fragment_unify_more);
      sKeys.put("layout/item_option_0", com.quabelio.app.pmteacher.R.layout.item_option);
      sKeys.put("layout/item_string_0", com.quabelio.app.pmteacher.R.layout.item_string);
      sKeys.put("layout/oauth_fragment_0", com.quabelio.app.pmteacher.R.layout.oauth_fragment);
      sKeys.put("layout/pop_question_detail_0", com.quabelio.app.pmteacher.R.layout.pop_question_detail);
      // The last key. Together the keys in this block cover the same fifty layouts as
      // INTERNAL_LAYOUT_ID_LOOKUP, one each, with no duplicates.
      sKeys.put("layout/view_sclect_city_0", com.quabelio.app.pmteacher.R.layout.view_sclect_city);
    }
  }
}
