/*
 * Resolves this module's eighteen data binding layouts in both directions. getDataBinder turns an
 * R.layout id into a local id through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * against the one exact string expected for that layout, and constructs the matching binding
 * class. getLayoutId maps a tag string back to its R.layout id through InnerLayoutIdLookup.
 * convertBrIdToString names binding variable ids, and collectDependencies returns the base
 * adapters mapper as this mapper's one dependency. Both lookup tables and the switch have to list
 * the same layouts with the same tags.
 */
package zalrivex.client;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.zalrivex.client.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zalrivex.client.databinding.AddAddressBinding;
import zalrivex.client.databinding.AddCarBindingImpl;
import zalrivex.client.databinding.AddressEditBinding;
import zalrivex.client.databinding.DisabledAccountBindingImpl;
import zalrivex.client.databinding.DocsBindingImpl;
import zalrivex.client.databinding.EditCarFragmentBinding;
import zalrivex.client.databinding.EditProfileBinding;
import zalrivex.client.databinding.GeneralDetailsBinding;
import zalrivex.client.databinding.LanguageBinding;
import zalrivex.client.databinding.SosBinding;
import zalrivex.client.databinding.MainBindingImpl;
import zalrivex.client.databinding.PersonalDetailsFragmentBinding;
import zalrivex.client.databinding.PinEntryBindingImpl;
import zalrivex.client.databinding.ProfileBinding;
import zalrivex.client.databinding.ResetPasswordBindingImpl;
import zalrivex.client.databinding.SelfieBinding;
import zalrivex.client.databinding.StepsBinding;
import zalrivex.client.databinding.ToolbarBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and the two getDataBinder methods
   * treat 0 as "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYAUTHORIZATION = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYONBOARDING = 3;

  private static final int LAYOUT_FRAGMENTADDADDRESS = 4;

  private static final int LAYOUT_FRAGMENTADDCAR = 5;

  private static final int LAYOUT_FRAGMENTDISABLEDACCOUNT = 6;

  private static final int LAYOUT_FRAGMENTDOCS = 7;

  private static final int LAYOUT_FRAGMENTEDITADDRESS = 8;

  private static final int LAYOUT_FRAGMENTEDITCAR = 9;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 10;

  private static final int LAYOUT_FRAGMENTGENERALDETAILS = 11;

  private static final int LAYOUT_FRAGMENTPERSONALDETAILS = 12;

  private static final int LAYOUT_FRAGMENTPINENTRY = 13;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 14;

  private static final int LAYOUT_FRAGMENTSELFIE = 15;

  private static final int LAYOUT_FRAGMENTSETTINGS = 16;

  private static final int LAYOUT_FRAGMENTSOS = 17;

  /**
   * Last local id. The ids run from 1 to 18 without gaps, with one put in the static block below
   * and one case in getDataBinder for each.
   */
  private static final int LAYOUT_FRAGMENTVIEWPROFILE = 18;

  /**
   * The capacity of 18 equals the number of put calls below. Adding a layout takes a new constant,
   * a put here and a case in getDataBinder().
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Keys are R.layout resource ids and values are the local ids. SparseIntArray.get returns 0
    // for any other resource id, and getDataBinder treats 0 as not handled here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authorization, LAYOUT_ACTIVITYAUTHORIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_address, LAYOUT_FRAGMENTADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_car, LAYOUT_FRAGMENTADDCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_disabled_account, LAYOUT_FRAGMENTDISABLEDACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_docs, LAYOUT_FRAGMENTDOCS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_address, LAYOUT_FRAGMENTEDITADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_car, LAYOUT_FRAGMENTEDITCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_general_details, LAYOUT_FRAGMENTGENERALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_details, LAYOUT_FRAGMENTPERSONALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_entry, LAYOUT_FRAGMENTPINENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_selfie, LAYOUT_FRAGMENTSELFIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sos, LAYOUT_FRAGMENTSOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_profile, LAYOUT_FRAGMENTVIEWPROFILE);
  }

  /**
   * Returns a new list on each call, holding only the base adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because this class shares its simple name with the base adapters mapper it
    // returns.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds one binding for a layout inflated with a single root view. It returns null for layouts
   * outside this module and throws for a known layout whose root tag is missing or different.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.fragment_pin_entry gives 13 and reaches the PinEntryBindingImpl case,
    // while a layout from another module gives 0 and drops to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each known layout is identified by its root tag, so an untagged root throws here rather
      // than falling through to return null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUTHORIZATION: {
          // The tag must equal the whole string, including the _0 suffix. Any other tag on a known
          // layout throws IllegalArgumentException, with the received tag in its message.
          if ("layout/activity_authorization_0".equals(tag)) {
            // The binding class does not always follow the layout name: activity_authorization
            // builds ToolbarBinding.
            return new ToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_authorization is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            // Some cases build an Impl class, such as MainBindingImpl here, and others a class
            // without that suffix, so the switch names each one directly.
            return new MainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_onboarding_0".equals(tag)) {
            // activity_onboarding builds StepsBinding.
            return new StepsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDADDRESS: {
          if ("layout/fragment_add_address_0".equals(tag)) {
            return new AddAddressBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCAR: {
          if ("layout/fragment_add_car_0".equals(tag)) {
            return new AddCarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_car is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISABLEDACCOUNT: {
          if ("layout/fragment_disabled_account_0".equals(tag)) {
            return new DisabledAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_disabled_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDOCS: {
          if ("layout/fragment_docs_0".equals(tag)) {
            return new DocsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_docs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITADDRESS: {
          if ("layout/fragment_edit_address_0".equals(tag)) {
            // fragment_edit_address builds AddressEditBinding, whose words are swapped relative to
            // the layout name.
            return new AddressEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITCAR: {
          if ("layout/fragment_edit_car_0".equals(tag)) {
            return new EditCarFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_car is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPROFILE: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new EditProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGENERALDETAILS: {
          if ("layout/fragment_general_details_0".equals(tag)) {
            return new GeneralDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_general_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONALDETAILS: {
          if ("layout/fragment_personal_details_0".equals(tag)) {
            return new PersonalDetailsFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPINENTRY: {
          if ("layout/fragment_pin_entry_0".equals(tag)) {
            return new PinEntryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pin_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPASSWORD: {
          if ("layout/fragment_reset_password_0".equals(tag)) {
            return new ResetPasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELFIE: {
          if ("layout/fragment_selfie_0".equals(tag)) {
            return new SelfieBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selfie is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            // fragment_settings builds LanguageBinding.
            return new LanguageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        // This layout binds to SosBinding.
        case  LAYOUT_FRAGMENTSOS: {
          if ("layout/fragment_sos_0".equals(tag)) {
            return new SosBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sos is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWPROFILE: {
          if ("layout/fragment_view_profile_0".equals(tag)) {
            // fragment_view_profile builds ProfileBinding.
            return new ProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_profile is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in the table, because every local id from 1 to 18 has a
    // case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, since reading it would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this only rejects an untagged first view. With a tag present it still
    // falls through to null, because no case here builds a binding from several root views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: given a root tag, it returns the tag's R.layout id,
   * or 0 when the tag is null or unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns the same 0 that an unmatched tag yields, so callers get one value for
    // unknown.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before unboxing avoids a NullPointerException on a missing key. Example:
    // "layout/fragment_sos_0" gives R.layout.fragment_sos, while "layout/fragment_sos_1" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id other than 0 or 1 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Nested holder classes are initialized on first access, so each table is built only when its
   * lookup method is first called.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two ids put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Mirrors INTERNAL_LAYOUT_ID_LOOKUP but is keyed by tag. Each tag must match the string
     * getDataBinder compares against, or getLayoutId and getDataBinder disagree about a layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/activity_authorization_0", R.layout.activity_authorization);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/fragment_add_address_0", R.layout.fragment_add_address);
      sKeys.put("layout/fragment_add_car_0", R.layout.fragment_add_car);
      sKeys.put("layout/fragment_disabled_account_0", R.layout.fragment_disabled_account);
      sKeys.put("layout/fragment_docs_0", R.layout.fragment_docs);
      sKeys.put("layout/fragment_edit_address_0", R.layout.fragment_edit_address);
      sKeys.put("layout/fragment_edit_car_0", R.layout.fragment_edit_car);
      sKeys.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_general_details_0", R.layout.fragment_general_details);
      sKeys.put("layout/fragment_personal_details_0", R.layout.fragment_personal_details);
      sKeys.put("layout/fragment_pin_entry_0", R.layout.fragment_pin_entry);
      sKeys.put("layout/fragment_reset_password_0", R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_selfie_0", R.layout.fragment_selfie);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_sos_0", R.layout.fragment_sos);
      sKeys.put("layout/fragment_view_profile_0", R.layout.fragment_view_profile);
    }
  }
}
