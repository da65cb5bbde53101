/*
 * Runs a two-stage phone sign-in screen. The masked phone field is reduced to digits before each
 * view model call. A successful first step hides the phone group and shows the password group. A
 * login response with profile status 0 stores the credentials and opens the main screen. Injection
 * has to happen before initViewModel, and initViewModel has to happen before any button can be
 * tapped, because the view model is created there.
 */
package by.drarito.life.screens.auth

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import by.drarito.life.R
import by.drarito.life.base.BaseActivity
import by.drarito.life.base.Resource
import by.drarito.life.base.ViewModelFactory
import by.drarito.life.screens.main.MainActivity
import by.drarito.life.utils.Helpers
import by.drarito.life.utils.MaskWatcher

import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId

import kotlinx.android.synthetic.main.activity_login.*

import javax.inject.Inject

class LoginActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<LoginActivityViewModel>

    companion object {
        // NEW_TASK lets callers that are not activities start this screen. CLEAR_TOP closes any
        // activities stacked above an existing instance of it.
        fun show(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FirebaseApp.initializeApp(this)

        // This must come before initViewModel, which reads the lateinit factory. Without it,
        // accessing the factory would throw.
        getAppComponent().inject(this)

        initViewModel()

        // The mask shapes what the user types. Each handler strips the field back to digits, so
        // the view model never sees the formatting characters.
        phone_input.addTextChangedListener(MaskWatcher("+375(##)###-##-##"))
        // Moves the cursor to the end of whatever text the field holds once the mask is attached.
        phone_input.setSelection(phone_input.text.toString().length)

        continue_login_btn.setOnClickListener {
            viewModel.firstStep(Helpers.stripNonDigits(phone_input.text.toString()))
        }

        send_new_password_btn.setOnClickListener {
            viewModel.requestPassword(Helpers.stripNonDigits(phone_input.text.toString()))
        }

        login_btn.setOnClickListener {
            viewModel.login(
                Helpers.stripNonDigits(phone_input.text.toString()),
                password_input.text.toString(),
                FirebaseInstanceId.getInstance().token!!
            )
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_login
    }

    lateinit var viewModel: LoginActivityViewModel

    override fun initViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginActivityViewModel::class.java)

        // Each observer shows progress while loading and hides it on success or error. Here,
        // success swaps the visible groups, so the password field only appears after the phone
        // step succeeds.
        viewModel.firstStepLiveData.observe(this, Observer {
            when (it) {
                is Resource.LoadingResource -> showProgressDialog()
                is Resource.SuccessResource -> {
                    hideProgressDialog()
                    showToast(it.data.result.message)
                    login_group.visibility = View.GONE
                    password_group.visibility = View.VISIBLE
                }
                is Resource.ErrorResource -> {
                    hideProgressDialog()
                    showToastError(it.error.message.toString())
                }
            }
        })

        viewModel.loginLiveData.observe(this, Observer {
            when (it) {
                is Resource.LoadingResource -> showProgressDialog()
                is Resource.SuccessResource -> {
                    hideProgressDialog()
                    // Status 0 is the only status that proceeds. Any other status shows the
                    // profile's message and keeps the user on this screen. The saved phone and
                    // password are read from the fields, not from the response.
                    if (it.data.userProfile.status == 0) {
                        viewModel.saveData(Helpers.stripNonDigits(phone_input.text.toString()), password_input.text.toString())
                        MainActivity.show(this)
                    } else showToastError(it.data.userProfile.message)
                }
                is Resource.ErrorResource -> {
                    hideProgressDialog()
                    showToastError(it.error.message.toString())
                }
            }
        })

        // Both the result and the failure of a password request are shown as plain toasts, and the
        // visible groups stay as they are.
        viewModel.requestPasswordLiveData.observe(this, Observer {
            when (it) {
                is Resource.LoadingResource -> showProgressDialog()
                is Resource.SuccessResource -> {
                    hideProgressDialog()
                    showToast(it.data.result.message)
                }
                is Resource.ErrorResource -> {
                    hideProgressDialog()
                    showToast(it.error.message.toString())
                }
            }
        })
    }
}
