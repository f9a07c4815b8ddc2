package com.solrilia.kitchenstories.feature.common.presentation.photo
