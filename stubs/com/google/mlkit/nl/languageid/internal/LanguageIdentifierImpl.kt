// Stand-in for ML Kit's internal language identifier (not served here): the component that
// LanguageIdentifierProvider builds from the two dependencies it takes from the container.
package com.google.mlkit.nl.languageid.internal

import dao.StatsDao
import database.StatsDatabase

class LanguageIdentifierImpl(val dao: StatsDao, val database: StatsDatabase)
