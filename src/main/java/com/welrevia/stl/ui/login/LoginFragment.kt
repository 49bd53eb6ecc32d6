/*
 * Runs the sign-in and register forms on one screen. Tabs switch which form is visible; each
 * button hides the keyboard, clears old field errors and passes the typed values with the device
 * id to LoginViewModel. Observers put returned errors under their fields and empty the register
 * form when clearSignUpFields fires. Listeners and observers are set up before initiate(viewModel)
 * is called.
 */
package com.welrevia.stl.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.welrevia.stl.common.BaseFragment
import com.welrevia.stl.common.EventObserver
import com.welrevia.stl.data.remote.models.Login
import com.welrevia.stl.data.remote.models.SignUp
import com.welrevia.stl.databinding.FragmentLoginRegisterBinding
import com.welrevia.stl.utils.DatePickerUtils
import com.welrevia.stl.utils.extensions.displayFieldError
import com.welrevia.stl.utils.extensions.hideKeyboard
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class LoginFragment : Hilt_LoginFragment<LoginViewModel>() {

    private var _binding: FragmentLoginRegisterBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Fragment-scoped, so its state goes with this fragment rather than with the activity.
     */
    private val viewModel: LoginViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginRegisterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeView()
        initializeObservers()
        // Called last, once listeners and observers are in place.
        initiate(viewModel)
    }

    /**
     * This screen loads nothing when attached.
     */
    override fun viewAttached() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view be collected while the fragment instance lives
        // on.
        _binding = null
    }

    private fun initializeView() {
        with(binding) {
            // The first tab shows the sign-in form, the second the register form.
            tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Any position other than 0 or 1 would hide both forms.
                    signInContent.isVisible = tab.position == 0
                    registerContent.isVisible = tab.position == 1
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })

            signIn.setOnClickListener {
                hideKeyboard()
                // Clearing both errors first leaves only this attempt's errors on screen.
                signInUsernameLayout.displayFieldError(null)
                signInPasswordLayout.displayFieldError(null)
                // Fields go as typed, blank ones included; field errors come back through
                // loginErrors.
                viewModel.login(
                    Login(
                        username = signInUsername.text.toString(),
                        password = signInPassword.text.toString(),
                        deviceId = getAndroidDeviceId()
                    )
                )
            }

            birthdate.setOnClickListener {
                // The field's current text goes to the picker, and the callback writes the chosen
                // value back into the field.
                DatePickerUtils.showDatePickerDialog(requireContext(), birthdate.text.toString()) {
                    birthdate.setText(it)
                }
            }

            register.setOnClickListener {
                hideKeyboard()
                // Only these four layouts can show a register error; the names and the
                // confirmation have no error type.
                listOf(registerUsernameLayout, birthdateLayout, registerPasswordLayout, registerReferralCodeLayout)
                    .forEach { it.displayFieldError(null) }
                // The register username field is sent as the phone, and both password fields go as
                // typed.
                viewModel.register(
                    SignUp(
                        phone = registerUsername.text.toString(),
                        firstName = firstName.text.toString(),
                        lastName = lastName.text.toString(),
                        birthday = birthdate.text.toString(),
                        referralCode = registerReferralCode.text.toString(),
                        password = registerPassword.text.toString(),
                        passwordConfirmation = registerPasswordConfirm.text.toString(),
                        deviceId = getAndroidDeviceId()
                    )
                )
            }
        }
    }

    private fun initializeObservers() {
        viewModel.loginErrors.observe(viewLifecycleOwner, EventObserver { errors ->
            errors.forEach {
                // Every error in the list goes to its own layout, so one event can mark both
                // fields.
                when (it) {
                    is LoginErrors.UsernameError -> binding.signInUsernameLayout.displayFieldError(it.message)
                    is LoginErrors.PasswordError -> binding.signInPasswordLayout.displayFieldError(it.message)
                }
            }
        })
        viewModel.signUpErrors.observe(viewLifecycleOwner, EventObserver { errors ->
            errors.forEach {
                // PhoneError shows under the register username layout, the field sent as phone.
                when (it) {
                    is SignUpErrors.PhoneError -> binding.registerUsernameLayout.displayFieldError(it.message)
                    is SignUpErrors.BirthdayError -> binding.birthdateLayout.displayFieldError(it.message)
                    is SignUpErrors.PasswordError -> binding.registerPasswordLayout.displayFieldError(it.message)
                    is SignUpErrors.ReferralCodeError -> binding.registerReferralCodeLayout.displayFieldError(it.message)
                }
            }
        })
        viewModel.clearSignUpFields.observe(viewLifecycleOwner, EventObserver {
            with(binding) {
                // Only the register fields are emptied; the sign-in fields and any shown errors
                // stay.
                listOf(firstName, lastName, birthdate, registerUsername, registerPassword, registerPasswordConfirm, registerReferralCode)
                    .forEach { it.text?.clear() }
            }
        })
    }
}
