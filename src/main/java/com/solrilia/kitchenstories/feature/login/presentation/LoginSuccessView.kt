/*
 * Lets login code report success with a message id and close the screen.
 */
package com.solrilia.kitchenstories.feature.login.presentation

interface LoginSuccessView {

    fun showLoginSuccessful(messageId: Int)

    fun finishLogin()
}
