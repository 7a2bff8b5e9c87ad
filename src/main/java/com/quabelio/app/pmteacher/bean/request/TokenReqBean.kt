/*
 * An empty class with no properties, so its instances carry no data at all.
 */
package com.quabelio.app.pmteacher.bean.request

/**
 * It has no data modifier, so two instances are equal only if they are the same object.
 */
class TokenReqBean
