/*
 * Runs sign-up and login requests and turns their results into screen state. Each call shows a
 * loader, calls the repository inside an IO context, and branches on the NetworkResult passed to
 * its completion callback. Field errors and the clear-fields signal go out as Event-wrapped
 * LiveData. Toasts, user roles, session expiry and the loader go through BaseViewModel helpers.
 * The loader is hidden from a Main coroutine after whichever of the four result branches ran, so
 * each showLoader is paired with a hideLoader once the completion fires.
 */
package com.welrevia.stl.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welrevia.stl.common.BaseViewModel
import com.welrevia.stl.common.Event
import com.welrevia.stl.data.remote.models.Login
import com.welrevia.stl.data.remote.models.SignUp
import com.welrevia.stl.data.repositories.AuthenticationRepository
import com.welrevia.stl.services.models.NetworkResult
import com.welrevia.stl.ui.main.UserRoles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val authenticationRepository: AuthenticationRepository,
) : BaseViewModel() {

    /**
     * Set only when a login error response carries an errors map. The list can be empty if the map
     * holds neither known key.
     */
    private val _loginErrors = MutableLiveData<Event<List<LoginErrors>>>()
    val loginErrors: LiveData<Event<List<LoginErrors>>> = _loginErrors

    /**
     * Same rule as the login errors, for the four sign-up field keys.
     */
    private val _signUpErrors = MutableLiveData<Event<List<SignUpErrors>>>()
    val signUpErrors: LiveData<Event<List<SignUpErrors>>> = _signUpErrors

    /**
     * Posted as listOf(true) after a successful registration, even when the response data is null.
     */
    private val _clearSignUpFields = MutableLiveData<Event<List<Boolean>>>()
    val clearSignUpFields: LiveData<Event<List<Boolean>>> = _clearSignUpFields

    fun register(register: SignUp) {
        showLoader()
        // The repository call runs inside withContext(Dispatchers.IO), so the completion may run
        // off the main thread. This is why LiveData is set with postValue and hideLoader is sent
        // back to Main.
        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                authenticationRepository.register(
                    register,
                    completion = {
                        when (it) {
                            is NetworkResult.Error -> {
                                // Each known key maps to one error type, and its messages are
                                // joined with no separator. For example, "phone" with ["Taken",
                                // "Invalid"] becomes PhoneError("TakenInvalid"). Keys other than
                                // phone, birthday, password and sign_up_code are ignored.
                                val errorList = arrayListOf<SignUpErrors>()
                                it.message.errors?.let { errors ->
                                    errors["phone"]?.let { phoneError ->
                                        errorList.add(SignUpErrors.PhoneError(phoneError.joinToString("")))
                                    }
                                    errors["birthday"]?.let { birthdayError ->
                                        errorList.add(SignUpErrors.BirthdayError(birthdayError.joinToString("")))
                                    }
                                    errors["password"]?.let { passwordError ->
                                        errorList.add(SignUpErrors.PasswordError(passwordError.joinToString("")))
                                    }
                                    errors["sign_up_code"]?.let { refCodeError ->
                                        errorList.add(
                                            SignUpErrors.ReferralCodeError(
                                                refCodeError.joinToString("")
                                            )
                                        )
                                    }

                                    // Posted even when empty, which happens if the map has none of
                                    // the four keys.
                                    _signUpErrors.postValue(Event(errorList))
                                }

                                // The general message is shown as a toast only when no field error
                                // was collected. This also covers a response with no errors map at
                                // all.
                                if (errorList.isEmpty()) {
                                    it.message.message?.let { message ->
                                        showToast(message)
                                    }
                                }
                            }

                            is NetworkResult.Exception -> {
                                // An exception with a null message shows nothing, though the
                                // loader is still hidden below.
                                it.e.message?.let { message -> showToast(message) }
                            }
                            is NetworkResult.Success -> {
                                it.data?.let { userDetails ->
                                    showToast("Successfully registered: ${userDetails.phone}")
                                }
                                // Sent outside the data check, so the fields are cleared even if
                                // no user details came back.
                                _clearSignUpFields.postValue(Event(listOf(true)))
                            }
                            is NetworkResult.SessionExpired -> {
                                userSessionExpired()
                            }
                        }

                        viewModelScope.launch(Dispatchers.Main) {
                            // Runs after every branch of the when, including session expiry.
                            hideLoader()
                        }
                    }
                )
            }
        }
    }

    fun login(login: Login) {
        showLoader()
        viewModelScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                authenticationRepository.login(
                    login,
                    completion = {
                        when (it) {
                            is NetworkResult.Error -> {
                                // Only "username" and "password" are read. Any other key in the
                                // map is dropped.
                                val errorList = arrayListOf<LoginErrors>()
                                it.message.errors?.let { errors ->
                                    errors["username"]?.let { usernameError ->
                                        errorList.add(LoginErrors.UsernameError(usernameError.joinToString("")))
                                    }
                                    errors["password"]?.let { passwordError ->
                                        errorList.add(LoginErrors.PasswordError(passwordError.joinToString("")))
                                    }

                                    _loginErrors.postValue(Event(errorList))
                                }

                                // Shows a toast only when no field errors were collected, the same
                                // as in register.
                                if (errorList.isEmpty()) {
                                    it.message.message?.let { message ->
                                        showToast(message)
                                    }
                                }
                            }

                            is NetworkResult.Exception -> {
                                it.e.message?.let { message -> showToast(message) }
                            }

                            is NetworkResult.Success -> {
                                it.data?.let { userDetails ->
                                    if (UserRoles.toUserRole(userType = userDetails.type ?: "") == UserRoles.NON_USER) {
                                        showToast("Login Invalid: Permission Denied")
                                    } else {
                                        setUserRole(role = UserRoles.toUserRole(userType = userDetails.type ?: ""))
                                    }
                                }
                            }

                            is NetworkResult.SessionExpired -> {
                                userSessionExpired()
                            }
                        }

                        viewModelScope.launch(Dispatchers.Main) {
                            // If the completion is never invoked, this line is never reached and
                            // the loader stays visible.
                            hideLoader()
                        }
                    }
                )
            }
        }
    }

}
