/*
 * Gives IWXPayEntryActivity's behaviour a concrete class in the wxapi package.
 */
package com.bribevex.protectorysbhq.wxapi

class WXPayEntryActivity : IWXPayEntryActivity()
