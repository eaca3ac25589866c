package app.translate

import androidx.fragment.app.Fragment

/** The photo tab's page: photo translation. */
class CameraFragment : Fragment()
