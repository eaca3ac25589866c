package com.base.subscribe.module.product

import androidx.fragment.app.Fragment

/** The member centre page, whose manage button opens the renewal management (ProductClickListener code 4). */
class SubFeatureFragment : Fragment()
