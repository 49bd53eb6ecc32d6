/*
 * Holds typed references to the 24 named views of the fragment_login_register layout and to its
 * ConstraintLayout root, so callers reach them without repeated ID lookups. Both inflate overloads
 * inflate the layout and then pass the resulting tree to bind, and bind can also be called alone
 * on a tree that already exists. bind resolves every ID before the private constructor runs, so an
 * instance either has all fields set or is never created, in which case a NullPointerException
 * naming the missing ID is thrown. The fields are final and assigned once, so they keep referring
 * to the same views for the life of the binding.
 */
package com.welrevia.stl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welrevia.stl.R;

/**
 * Implementing ViewBinding lets code that only knows the interface obtain the root view through
 * getRoot.
 */
public final class FragmentLoginRegisterBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; bind fills it by casting the view it was
     * given, so it is the very view that was passed in or inflated.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is set from bind's lookup of the ID with the matching name, here
     * R.id.birthdate; the text fields and their TextInputLayout fields are separate lookups, so
     * the layout must contain both for bind to succeed.
     */
    @NonNull
    public final TextInputEditText birthdate;

    @NonNull
    public final TextInputLayout birthdateLayout;

    @NonNull
    public final TextInputEditText firstName;

    @NonNull
    public final TextInputLayout firstNameLayout;

    @NonNull
    public final TextInputEditText lastName;

    @NonNull
    public final TextInputLayout lastNameLayout;

    @NonNull
    public final ShapeableImageView logo;

    @NonNull
    public final MaterialButton register;

    /**
     * registerContent and signInContent are plain LinearLayout references; the type only has to
     * match at lookup, so any LinearLayout subclass under these IDs is accepted.
     */
    @NonNull
    public final LinearLayout registerContent;

    @NonNull
    public final TextInputEditText registerPassword;

    @NonNull
    public final TextInputEditText registerPasswordConfirm;

    @NonNull
    public final TextInputLayout registerPasswordConfirmLayout;

    @NonNull
    public final TextInputLayout registerPasswordLayout;

    @NonNull
    public final TextInputEditText registerReferralCode;

    @NonNull
    public final TextInputLayout registerReferralCodeLayout;

    @NonNull
    public final TextInputEditText registerUsername;

    @NonNull
    public final TextInputLayout registerUsernameLayout;

    @NonNull
    public final MaterialButton signIn;

    @NonNull
    public final LinearLayout signInContent;

    @NonNull
    public final TextInputEditText signInPassword;

    @NonNull
    public final TextInputLayout signInPasswordLayout;

    @NonNull
    public final TextInputEditText signInUsername;

    @NonNull
    public final TextInputLayout signInUsernameLayout;

    @NonNull
    public final TabLayout tabs;

    /**
     * Private, so the only way to build a binding is bind, which passes nothing null; the
     * constructor itself checks nothing. Arguments are positional and many share a type, so a
     * reorder here must be mirrored in the call at the end of bind or fields would silently hold
     * the wrong views, for example registerPassword and registerPasswordConfirm swapping.
     */
    private FragmentLoginRegisterBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText birthdate, @NonNull TextInputLayout birthdateLayout,
            @NonNull TextInputEditText firstName, @NonNull TextInputLayout firstNameLayout,
            @NonNull TextInputEditText lastName, @NonNull TextInputLayout lastNameLayout,
            @NonNull ShapeableImageView logo, @NonNull MaterialButton register,
            @NonNull LinearLayout registerContent, @NonNull TextInputEditText registerPassword,
            @NonNull TextInputEditText registerPasswordConfirm,
            @NonNull TextInputLayout registerPasswordConfirmLayout,
            @NonNull TextInputLayout registerPasswordLayout,
            @NonNull TextInputEditText registerReferralCode,
            @NonNull TextInputLayout registerReferralCodeLayout,
            @NonNull TextInputEditText registerUsername,
            @NonNull TextInputLayout registerUsernameLayout, @NonNull MaterialButton signIn,
            @NonNull LinearLayout signInContent, @NonNull TextInputEditText signInPassword,
            @NonNull TextInputLayout signInPasswordLayout,
            @NonNull TextInputEditText signInUsername,
            @NonNull TextInputLayout signInUsernameLayout, @NonNull TabLayout tabs) {
        this.rootView = rootView;
        this.birthdate = birthdate;
        this.birthdateLayout = birthdateLayout;
        this.firstName = firstName;
        this.firstNameLayout = firstNameLayout;
        this.lastName = lastName;
        this.lastNameLayout = lastNameLayout;
        this.logo = logo;
        this.register = register;
        this.registerContent = registerContent;
        this.registerPassword = registerPassword;
        this.registerPasswordConfirm = registerPasswordConfirm;
        this.registerPasswordConfirmLayout = registerPasswordConfirmLayout;
        this.registerPasswordLayout = registerPasswordLayout;
        this.registerReferralCode = registerReferralCode;
        this.registerReferralCodeLayout = registerReferralCodeLayout;
        this.registerUsername = registerUsername;
        this.registerUsernameLayout = registerUsernameLayout;
        this.signIn = signIn;
        this.signInContent = signInContent;
        this.signInPassword = signInPassword;
        this.signInPasswordLayout = signInPasswordLayout;
        this.signInUsername = signInUsername;
        this.signInUsernameLayout = signInUsernameLayout;
        this.tabs = tabs;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the concrete root
     * without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent; LayoutInflater then creates no layout params for the layout's root,
     * so the layout_ attributes declared on that root are not applied.
     */
    @NonNull
    public static FragmentLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater only so it can build layout params for the root, and always
     * with attachToRoot false, because attaching there would return parent instead of the inflated
     * root and bind would then search and cast the wrong view.
     */
    @NonNull
    public static FragmentLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_login_register, parent, false);
        // Attaching is done by hand; a true attachToParent with a null parent reaches
        // parent.addView and throws NullPointerException, so callers that attach must pass a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required view is missing the exception is thrown while
        // root is already a child of parent.
        return bind(root);
    }

    /**
     * Accepts any tree whose root is a ConstraintLayout containing all 24 IDs; with a different
     * root type every lookup can pass and the method still fails with ClassCastException at the
     * final cast.
     */
    @NonNull
    public static FragmentLoginRegisterBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out
        // of the block and its ID is reported.
        int id;
        // id is reassigned before each lookup so that after a break it still holds the ID that
        // failed; success leaves the block only through the return inside it, so the code after
        // the block runs only on failure.
        missingId: {
            id = R.id.birthdate;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants, not rootView itself, returns the first match in child order, and
            // returns null when rootView is not a ViewGroup; the result type is inferred from the
            // local, so a view of another class under this ID throws ClassCastException instead of
            // reaching the null check.
            TextInputEditText birthdate = ViewBindings.findChildViewById(rootView, id);
            if (birthdate == null) {
                break missingId;
            }

            id = R.id.birthdate_layout;
            TextInputLayout birthdateLayout = ViewBindings.findChildViewById(rootView, id);
            // Example: if birthdate is found but birthdate_layout is not, id holds
            // R.id.birthdate_layout when this break runs, and the exception message names that
            // resource.
            if (birthdateLayout == null) {
                break missingId;
            }

            id = R.id.first_name;
            TextInputEditText firstName = ViewBindings.findChildViewById(rootView, id);
            if (firstName == null) {
                break missingId;
            }

            id = R.id.first_name_layout;
            TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstNameLayout == null) {
                break missingId;
            }

            id = R.id.last_name;
            TextInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
            if (lastName == null) {
                break missingId;
            }

            id = R.id.last_name_layout;
            TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (lastNameLayout == null) {
                break missingId;
            }

            id = R.id.logo;
            ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.register;
            MaterialButton register = ViewBindings.findChildViewById(rootView, id);
            if (register == null) {
                break missingId;
            }

            id = R.id.register_content;
            LinearLayout registerContent = ViewBindings.findChildViewById(rootView, id);
            if (registerContent == null) {
                break missingId;
            }

            id = R.id.register_password;
            TextInputEditText registerPassword = ViewBindings.findChildViewById(rootView, id);
            if (registerPassword == null) {
                break missingId;
            }

            // The order of lookups decides which ID is reported when several are missing: with
            // both register_password_confirm and register_password_layout absent, only
            // register_password_confirm is named, because its break comes first.
            id = R.id.register_password_confirm;
            TextInputEditText registerPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
            if (registerPasswordConfirm == null) {
                break missingId;
            }

            id = R.id.register_password_confirm_layout;
            TextInputLayout registerPasswordConfirmLayout = ViewBindings.findChildViewById(rootView, id);
            if (registerPasswordConfirmLayout == null) {
                break missingId;
            }

            id = R.id.register_password_layout;
            TextInputLayout registerPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (registerPasswordLayout == null) {
                break missingId;
            }

            id = R.id.register_referral_code;
            TextInputEditText registerReferralCode = ViewBindings.findChildViewById(rootView, id);
            if (registerReferralCode == null) {
                break missingId;
            }

            id = R.id.register_referral_code_layout;
            TextInputLayout registerReferralCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (registerReferralCodeLayout == null) {
                break missingId;
            }

            id = R.id.register_username;
            TextInputEditText registerUsername = ViewBindings.findChildViewById(rootView, id);
            if (registerUsername == null) {
                break missingId;
            }

            id = R.id.register_username_layout;
            TextInputLayout registerUsernameLayout = ViewBindings.findChildViewById(rootView, id);
            if (registerUsernameLayout == null) {
                break missingId;
            }

            id = R.id.sign_in;
            MaterialButton signIn = ViewBindings.findChildViewById(rootView, id);
            if (signIn == null) {
                break missingId;
            }

            id = R.id.sign_in_content;
            LinearLayout signInContent = ViewBindings.findChildViewById(rootView, id);
            if (signInContent == null) {
                break missingId;
            }

            id = R.id.sign_in_password;
            TextInputEditText signInPassword = ViewBindings.findChildViewById(rootView, id);
            if (signInPassword == null) {
                break missingId;
            }

            id = R.id.sign_in_password_layout;
            TextInputLayout signInPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (signInPasswordLayout == null) {
                break missingId;
            }

            id = R.id.sign_in_username;
            TextInputEditText signInUsername = ViewBindings.findChildViewById(rootView, id);
            if (signInUsername == null) {
                break missingId;
            }

            id = R.id.sign_in_username_layout;
            TextInputLayout signInUsernameLayout = ViewBindings.findChildViewById(rootView, id);
            if (signInUsernameLayout == null) {
                break missingId;
            }

            // tabs is the last lookup; past this check every local is non-null, which is what the
            // @NonNull fields promise.
            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout; the argument order must match
            // the constructor parameter for parameter.
            return new FragmentLoginRegisterBinding((ConstraintLayout) rootView, birthdate,
                    birthdateLayout, firstName, firstNameLayout, lastName, lastNameLayout, logo,
                    register, registerContent, registerPassword, registerPasswordConfirm,
                    registerPasswordConfirmLayout, registerPasswordLayout, registerReferralCode,
                    registerReferralCodeLayout, registerUsername, registerUsernameLayout, signIn,
                    signInContent, signInPassword, signInPasswordLayout, signInUsername,
                    signInUsernameLayout, tabs);
        }
        // Reached only via a break; getResourceName turns the numeric ID into its full resource
        // name for the message, and throws Resources.NotFoundException itself if the ID is unknown
        // to rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
