package com.solrilia.kitchenstories.feature.profile.presentation.imagecropper
