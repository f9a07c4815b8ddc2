/*
 * Runs a login and registration screen as the view side of a presenter pair: the presenter picks
 * one of four screens and calls back through ViewMethods, and this fragment shows and hides the
 * views of one shared layout, sets field errors and passes clicks, text edits, back presses, menu
 * taps and activity results back to the presenter. The presenter comes from
 * PresenterInjectionDelegate, which seeds it from the fragment arguments. Its state is saved in
 * onSaveInstanceState and restored in onViewCreated under one bundle key. A progress dialog and a
 * newsletter opt-in dialog live in the child fragment manager and are looked up by tag. Several
 * calls cast the host to LoginHostActivity, so any other host throws ClassCastException there.
 */
package com.solrilia.kitchenstories.feature.login.ui

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.solrilia.kitchenstories.feature.common.RegistrationHeader
import com.solrilia.kitchenstories.feature.common.RegistrationScreen
import com.solrilia.kitchenstories.feature.common.dialog.ProgressDialogFragment
import com.solrilia.kitchenstories.feature.common.extension.getTrackPropertyValue
import com.solrilia.kitchenstories.feature.common.listener.OnClickUrlListener
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.BackPressInterceptorFragment
import com.solrilia.kitchenstories.feature.common.ui.LoginHostActivity
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarFragment
import com.solrilia.kitchenstories.feature.common.util.isTablet
import com.solrilia.kitchenstories.feature.common.util.view.addAfterTextChangedListener
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransition
import com.solrilia.kitchenstories.feature.common.util.view.getSecondaryTransition
import com.solrilia.kitchenstories.feature.common.util.view.hideSoftKeyboard
import com.solrilia.kitchenstories.feature.common.util.view.KSUrlSpan
import com.solrilia.kitchenstories.feature.common.util.view.showSnackbar
import com.solrilia.kitchenstories.feature.common.util.view.UrlHelper
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.viewBindingProperty
import com.solrilia.kitchenstories.feature.login.R
import com.solrilia.kitchenstories.feature.login.databinding.FragmentLoginBinding
import com.solrilia.kitchenstories.feature.login.presentation.LoginPresenter
import com.solrilia.kitchenstories.feature.login.presentation.PresenterMethods
import com.solrilia.kitchenstories.feature.login.presentation.ViewMethods
import com.solrilia.kitchenstories.tracking.constants.PropertyValue

class LoginFragment : BaseToolbarFragment(R.layout.b), ViewMethods,
        BackPressInterceptorFragment, NewsletterOptInCallbacks {

    override fun getTransition(): FragmentTransition = getSecondaryTransition()

    private val binding: FragmentLoginBinding by viewBindingProperty(FragmentLoginBinding::bind)

    /**
     * The lambda runs once against the new presenter. A missing or wrongly typed screen or header
     * argument fails the safe cast to null and is skipped, and a missing open-from value falls
     * back to PropertyValue.NONE.
     */
    private val presenterDelegate: PresenterInjectionDelegate<LoginPresenter> =
            PresenterInjectionDelegate(this, { this }, LoginPresenter::class.java) { presenter ->
        (arguments?.getSerializable("EXTRA_REGISTRATION_SCREEN") as? RegistrationScreen)
                ?.let { presenter.setRootScreen(it) }
        (arguments?.getSerializable("EXTRA_REGISTRATION_HEADER") as? RegistrationHeader)
                ?.let { presenter.header = it }
        presenter.openFrom = arguments?.getTrackPropertyValue("extra_open_from") ?: PropertyValue.NONE
    }

    private val presenter by presenterDelegate

    override fun getHostActivity(): FragmentActivity? {
        return activity
    }

    /**
     * Both colors resolve lazily on first use, so they need an attached context. They are then
     * cached for the life of this fragment instance.
     */
    private val defaultTextColor: Int by lazy { ContextCompat.getColor(requireContext(), R.color.b) }
    private val colorWarning: Int by lazy { ContextCompat.getColor(requireContext(), R.color.a) }

    /**
     * Computed once per fragment instance. Orientation below is a getter instead, so it reflects
     * the current configuration on every read.
     */
    private val isTablet: Boolean by lazy { requireActivity().isTablet() }

    private val orientation: Int
        get() = resources.configuration.orientation

    /**
     * presenter.saveState() must yield a Parcelable. onViewCreated reads it back under the same
     * key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(EXTRA_PRESENTER_STATE, presenter.saveState())
    }

    /**
     * Each header value sets both the logo drawable and the secondTextView text. HEADER_UGC loads
     * its image through ViewHelper.getVectorDrawable rather than ContextCompat. Any other value
     * leaves both views unchanged.
     */
    override fun showHeader(header: RegistrationHeader) {
        when(header) {
            RegistrationHeader.HEADER_LIKE -> {
                binding.logoImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.c))
                binding.secondTextView.setText(R.string.l)
            }
            RegistrationHeader.HEADER_SAVE_TO_COOKBOOK -> {
                binding.logoImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.h))
                binding.secondTextView.setText(R.string.j)
            }
            RegistrationHeader.HEADER_COMMENT -> {
                binding.logoImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.b))
                binding.secondTextView.setText(R.string.k)
            }
            RegistrationHeader.HEADER_RATE -> {
                binding.logoImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.f))
                binding.secondTextView.setText(R.string.o)
            }
            RegistrationHeader.HEADER_RECIPE_MANAGER -> {
                binding.logoImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.g))
                binding.secondTextView.setText(R.string.p)
            }
            RegistrationHeader.HEADER_GENERAL -> {
                binding.logoImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.e))
                binding.secondTextView.setText(R.string.m)
            }
            RegistrationHeader.HEADER_POLL -> {
                binding.logoImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.d))
                binding.secondTextView.setText(R.string.n)
            }
            RegistrationHeader.HEADER_UGC -> {
                binding.logoImage.setImageDrawable(ViewHelper.getVectorDrawable(requireContext(), R.drawable.a))
                binding.secondTextView.setText(R.string.q)
            }
            else -> Unit
        }
    }

    /**
     * Colors the name field as a warning, sets its error text and disables the submit button.
     * onFieldChanged re-enables the button once any field is edited.
     */
    override fun showSignUpForm() {
        binding.nameInput.setTextColor(colorWarning)
        binding.nameInput.error = getString(R.string.d)
        binding.firstButton.isEnabled = false
    }

    override fun showError() {
        binding.passwordInput.setTextColor(defaultTextColor)
    }

    override fun showLoginSuccess() {
        binding.nameInput.setTextColor(defaultTextColor)
    }

    /**
     * Dismisses the progress dialog if one is found by its tag and does nothing otherwise. close()
     * is the call that adds this dialog.
     */
    override fun showLoading() {
        val progressDialog = childFragmentManager.findFragmentByTag("ProgressDialog") as? ProgressDialogFragment
        progressDialog?.dismiss()
    }

    /**
     * Flags the email field with warning color and error text, and disables submit until a field
     * changes.
     */
    override fun showProgress() {
        binding.emailInput.setTextColor(colorWarning)
        binding.emailInput.error = getString(R.string.a)
        binding.firstButton.isEnabled = false
    }

    /**
     * Opens the newsletter opt-in dialog. Its answer returns through onOptInChanged and
     * onDismissed below.
     */
    override fun hideProgress() {
        NewsletterOptInDialog().show(childFragmentManager, "NewsletterOptInDialog")
    }

    /**
     * Flags the password field the same way showProgress flags the email field.
     */
    override fun hideKeyboard() {
        binding.passwordInput.setTextColor(colorWarning)
        binding.passwordInput.error = getString(R.string.i)
        binding.firstButton.isEnabled = false
    }

    override fun showErrorMessage(message: Int) {
        binding.coordinatorLayout.showSnackbar(message)
    }

    /**
     * Maps error keys to field errors. Empty and invalid email share one message, and both
     * password keys share another. A null or unlisted key matches no branch and changes nothing.
     */
    override fun showEmailError(emailError: String?) {
        when (emailError) {
            "registerform.email.is_empty", "registerform.email.is_not_valid" -> binding.emailInput.error = getString(R.string.b)
            "registerform.email.is_taken" -> binding.emailInput.error = getString(R.string.c)
            "registerform.password.is_not_valid" -> binding.passwordInput.error = getString(R.string.e)
            "registerform.password.is_empty" -> binding.passwordInput.error = getString(R.string.e)
            "registerform.name.is_empty" -> binding.nameInput.error = getString(R.string.d)
        }
    }

    /**
     * The tag lookup keeps repeated calls from stacking a second progress dialog.
     */
    override fun close() {
        if(childFragmentManager.findFragmentByTag("ProgressDialog") == null) {
            ProgressDialogFragment().show(childFragmentManager, "ProgressDialog")
        }
    }

    override fun showRegistrationForm() {
        binding.emailInput.setTextColor(defaultTextColor)
    }

    /**
     * Only results that carry data reach the presenter, so a result with null data is dropped
     * here. The no-argument Handler binds to the calling thread's looper and delays delivery by 50
     * ms, while super is still called at once.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        data?.let { intent ->
            Handler().postDelayed({
                presenter.onActivityResult(requestCode, resultCode, intent)
            }, 50L)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * State is restored before listeners are wired, so the presenter already holds its saved state
     * when the first click or text change arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.getParcelable<Parcelable>(EXTRA_PRESENTER_STATE)?.let { state ->
            presenter.restoreState(state)
        }
        // Toolbar insets are applied only when the host reports that it can go back.
        if ((requireActivity() as LoginHostActivity).canGoBack()) {
            applyToolbarInsets()
        }
        setupLegalText()
        binding.apply {
            sixthButton.setOnClickListener { presenter.onSignUpClicked() }
            fifthButton.setOnClickListener { presenter.onFacebookLoginClicked() }
            // The same submit button serves sign-up, log-in and password reset; only its label
            // changes per screen.
            firstButton.setOnClickListener { submitForm() }
            fourthButton.setOnClickListener { presenter.onLogInWithEmailClick() }
            thirdButton.setOnClickListener { presenter.onGoogleLoginClicked() }
            secondButton.setOnClickListener { presenter.onResetPasswordClick() }

            // Any edit re-enables submit and resets that field's color. An error text set on the
            // field stays in place.
            emailInput.addAfterTextChangedListener { onFieldChanged(binding.emailInput) }
            passwordInput.addAfterTextChangedListener { onFieldChanged(binding.passwordInput) }
            nameInput.addAfterTextChangedListener { onFieldChanged(binding.nameInput) }
        }
    }

    private fun onFieldChanged(changedView: TextView) {
        binding.firstButton.isEnabled = true
        changedView.setTextColor(defaultTextColor)
    }

    private fun submitForm() {
        activity?.hideSoftKeyboard()
        val email = binding.emailInput.text.toString().trim()
        val name = binding.nameInput.text.toString().trim()
        val password = binding.passwordInput.text.toString()
        presenter.onRegistrationSubmitted(email, password, name)
    }

    /**
     * Formats the terms and policy strings into one template, finds each inside the result and
     * makes it a clickable link. For example, a 5-character terms string found at index 20 gets a
     * span covering 20 up to 25.
     */
    private fun setupLegalText() {
        val termsString = getString(R.string.B)
        val policyString = getString(R.string.x)
        val completeString = getString(R.string.A, termsString, policyString)

        val legalSpannable = SpannableString(completeString)
        // indexOf returns the first match or -1. With -1, for instance when a translation lacks
        // the substring, no span is set, which avoids an out-of-range setSpan.
        val termsStart = completeString.indexOf(termsString)

        if (termsStart >= 0) {
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range outside the
            // link. A click opens the URL in a custom tab, but only while an activity is attached.
            legalSpannable.setSpan(KSUrlSpan(getString(R.string.C), OnClickUrlListener { url -> activity?.let { activity -> UrlHelper.openUrlInCustomTab(activity, url) } }), termsStart, termsStart + termsString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val policyStart = completeString.indexOf(policyString)

        if (policyStart >= 0) {
            legalSpannable.setSpan(KSUrlSpan(getString(R.string.y), OnClickUrlListener { url -> activity?.let { activity -> UrlHelper.openUrlInCustomTab(activity, url) } }), policyStart, policyStart + policyString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        with(binding.firstTextView) {
            text = legalSpannable
            // Without LinkMovementMethod, taps on the spans would not be dispatched to KSUrlSpan.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Leaves only the title, the email field and the submit button visible.
     */
    private fun showPasswordResetLayout() {
        ViewHelper.hide(binding.logoImage, binding.secondTextView, binding.sixthButton, binding.fifthButton,
                binding.fourthButton, binding.contentLayout, binding.secondButton, binding.buttonContainer,
                binding.passwordInput, binding.nameInput)
        ViewHelper.show(binding.titleText, binding.emailInput, binding.firstButton)
        binding.firstButton.setText(R.string.h)
    }

    /**
     * The sixth button shows only when the presenter allows back navigation. The labels are reset
     * here because other layouts reuse the same buttons with different text.
     */
    private fun showLoginLayout() {
        ViewHelper.hide(binding.fourthButton, binding.titleText, binding.logoImage, binding.secondTextView,
                binding.buttonContainer, binding.nameInput)
        ViewHelper.show(binding.emailInput, binding.passwordInput, binding.firstButton, binding.fifthButton,
                binding.contentLayout, binding.secondButton)
        binding.sixthButton.visibility = if (presenter.isBackNavigationAllowed()) View.VISIBLE else View.GONE
        binding.apply {
            firstButton.setText(R.string.w)
            sixthButton.setText(R.string.E)
            fifthButton.setText(R.string.D)
        }
    }

    /**
     * The header condition parses as (portrait and not R.bool.a) or tablet, because && binds
     * tighter than ||. A tablet in landscape therefore shows the header, and a phone in portrait
     * with R.bool.a set hides it.
     */
    private fun showSignUpLayout() {
        ViewHelper.hide(binding.titleText, binding.sixthButton, binding.fifthButton, binding.fourthButton,
                binding.contentLayout, binding.secondButton)
        ViewHelper.show(binding.buttonContainer, binding.emailInput, binding.passwordInput, binding.nameInput,
                binding.firstButton)

        // show logo and header in portrait mode when R.bool.a is not set, or always on tablets
        if (orientation == Configuration.ORIENTATION_PORTRAIT
                && !resources.getBoolean(R.bool.a) || isTablet) {
            ViewHelper.show(binding.logoImage, binding.secondTextView)
        } else {
            ViewHelper.hide(binding.logoImage, binding.secondTextView)
        }
        binding.firstButton.setText(R.string.v)
    }

    /**
     * Unlike the sign-up layout, the logo here depends only on portrait or tablet and ignores
     * R.bool.a.
     */
    private fun showRootLayout() {
        ViewHelper.hide(binding.titleText, binding.contentLayout, binding.secondButton, binding.emailInput,
                binding.passwordInput, binding.nameInput, binding.firstButton)
        ViewHelper.show(binding.secondTextView, binding.fifthButton, binding.fourthButton, binding.buttonContainer)
        binding.sixthButton.visibility = if (presenter.isBackNavigationAllowed()) View.VISIBLE else View.GONE
        binding.apply {
            sixthButton.setText(R.string.t)
            fifthButton.setText(R.string.s)
        }
        if (orientation == Configuration.ORIENTATION_PORTRAIT || isTablet) {
            binding.logoImage.visibility = View.VISIBLE
        } else {
            binding.logoImage.visibility = View.GONE
        }
    }

    /**
     * Hands the presenter's boolean result to the host unchanged.
     */
    override fun interceptBackPress(): Boolean {
        return presenter.onBackPressed()
    }

    override fun getToolbar(): Toolbar = binding.toolbar
    /**
     * The extra menu is inflated only when the host reports a logged-in user.
     */
    override fun setupToolbarMenu() {
        super.setupToolbarMenu()
        if ((requireActivity() as LoginHostActivity).isLoggedIn()) {
            getToolbar().inflateMenu(R.menu.a)
        }
    }

    /**
     * Item R.id.a goes to presenter.onLoginPressed and is reported handled. Every other id falls
     * through to the base class.
     */
    override fun onToolbarMenuItemSelected(itemId: Int): Boolean {
        return when(itemId) {
            R.id.a -> {
                presenter.onLoginPressed()
                true
            }
            else -> super.onToolbarMenuItemSelected(itemId)
        }
    }

    /**
     * Called through NewsletterOptInCallbacks when the opt-in dialog closes. It is forwarded to
     * presenter.onForgotPasswordClicked.
     */
    override fun onDismissed() {
        presenter.onForgotPasswordClicked()
    }

    /**
     * The title and back arrow are set before the layout is switched. The when covers all four
     * screens with no else branch.
     */
    override fun showScreen(screen: RegistrationScreen) {
        applyScreenTitle(screen)
        when(screen) {
            RegistrationScreen.SCREEN_ROOT -> showRootLayout()
            RegistrationScreen.SCREEN_MAIL_SIGN_UP -> showSignUpLayout()
            RegistrationScreen.SCREEN_LOG_IN -> showLoginLayout()
            RegistrationScreen.SCREEN_PASSWORD_RESET -> showPasswordResetLayout()
        }
    }

    private fun applyScreenTitle(screen: RegistrationScreen) {
        // The back arrow shows on every screen except root. On root it shows only when the host
        // reports login as visible.
        setBackNavigationVisible(screen != RegistrationScreen.SCREEN_ROOT || (requireActivity() as LoginHostActivity).isLoginVisible())
        // SCREEN_ROOT has no branch of its own and takes the else title.
        getToolbar().setTitle(when(screen) {
            RegistrationScreen.SCREEN_MAIL_SIGN_UP -> R.string.z
            RegistrationScreen.SCREEN_LOG_IN -> R.string.w
            RegistrationScreen.SCREEN_PASSWORD_RESET -> R.string.h
            else -> R.string.u
        })
    }

    /**
     * Passes the opt-in choice straight into presenter.setLoading.
     */
    override fun onOptInChanged(isOptedIn: Boolean) {
        presenter.setLoading(isOptedIn)
    }

    companion object {
        /**
         * The same key is used to write the presenter state on save and to read it on restore.
         */
        private const val EXTRA_PRESENTER_STATE = "EXTRA_PRESENTER_STATE"
    }
}
