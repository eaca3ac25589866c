package auth

import androidx.fragment.app.Fragment

/** The document tab's page: document translation. */
class UploadFragment : Fragment()
