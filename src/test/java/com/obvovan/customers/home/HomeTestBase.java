package com.obvovan.customers.home;

import com.obvovan.customers.AppTestBase;

/** The home tests' device: AppTestBase's, started afresh as a phone starts the app. */
abstract class HomeTestBase extends AppTestBase {
}
