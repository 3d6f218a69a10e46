package com.pelvotor.newapp.interfaces

/**
 * One app of the more-apps list: the name and image its item shows, and the store link a tap opens.
 */
class AppItem(
        val name: String,
        val image: String,
        val link: String
)
