package com.pelvotor.newapp

import com.google.gson.reflect.TypeToken
import com.pelvotor.newapp.interfaces.ContentM

/**
 * Gson type of the favourites list saved under "fav".
 */
class FavoritesType : TypeToken<ArrayList<ContentM>>()
