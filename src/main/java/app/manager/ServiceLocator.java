/*
 * Keeps the single CompanyService, created when the class loads, that the scanner reaches.
 */
package app.manager;

import app.company.CompanyService;

/**
 * The services the scanner reaches.
 */
public final class ServiceLocator {
    public static final CompanyService companyService = new CompanyService();

    private ServiceLocator() {
    }
}
