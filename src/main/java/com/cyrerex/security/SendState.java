/*
 * Stages of sending the forgot-PIN email, each mapped to visible controls by
 * ForgotPinDialog.setSendState.
 */
package com.cyrerex.security;

enum SendState {SEND, SENDING, TRY_AGAIN, SENDED}
