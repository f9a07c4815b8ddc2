package com.solrilia.kitchenstories.feature.search.ui.input
