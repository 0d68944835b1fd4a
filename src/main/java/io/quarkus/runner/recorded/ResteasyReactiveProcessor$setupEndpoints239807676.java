/*
 * Fills the startup context with REST endpoint wiring. For each resource class it builds a factory
 * from the class name and the BeanContainer read under proxykey147, then builds one invoker from
 * each endpoint string, and stores every result under its own numbered key from proxykey153 to
 * proxykey945. deploy names the build step, makes a one-slot array and runs deploy_0, deploy_1 and
 * deploy_2 in that order. deploy_0 creates the single ResteasyReactiveRecorder and leaves it in
 * slot 0, where the other two read it back, so deploy_0 has to finish first. One key, proxykey184,
 * instead holds the result of disableIfPropertyMatches on kc.hostname-debug.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Implements StartupTask so that the runtime can hand deploy a StartupContext. The class declares
 * no fields, so everything its methods pass to each other travels through that context or through
 * the holders array made in deploy.
 */
public class ResteasyReactiveProcessor$setupEndpoints239807676 implements io.quarkus.runtime.StartupTask {

    /**
     * Runs the three filling methods against one context and one holders array; that array is the
     * only link between them. Exceptions are not caught here, so a failure inside deploy_0 leaves
     * deploy at once, and neither deploy_1 nor deploy_2 runs or stores any of its keys.
     */
    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        // Set before any recorder call, so the step name is already in the context while every
        // factory and invoker call below runs.
        startupContext.setCurrentBuildStepName("ResteasyReactiveProcessor.setupEndpoints");
        // The array has one slot, which starts as null. deploy_0 fills it with the recorder as its
        // last statement, and deploy_1 and deploy_2 read it, so the same array object has to reach
        // all three calls, as it does here.
        Object[] holders = $quarkus$createArray();
        // Must come first, because it is the only method that creates the recorder. Until it
        // returns normally, holders[0] is still null.
        deploy_0 ( startupContext,holders );
        // Casts holders[0] on every put. If deploy_0 had not filled the slot, the cast of null
        // would pass, and the first invoker call would then throw NullPointerException before
        // proxykey454 is stored.
        deploy_1 ( startupContext,holders );
        // Continues at proxykey755, right after deploy_1's final key, proxykey754. Like deploy_1,
        // it relies only on holders[0] and on proxykey147 and never reads a key that deploy_1
        // stores.
        deploy_2 ( startupContext,holders );
    }

    /**
     * Creates the recorder and then works through the resource classes one block at a time: read
     * the container, store the factory, store that class's invokers. Only after the last put does
     * it hand the recorder to the holders array. The keys it writes run from proxykey153 to
     * proxykey453.
     */
    public void deploy_0 (io.quarkus.runtime.StartupContext startupContext, Object[] holders) {
        // The one recorder instance for this task. When the three methods run from deploy, every
        // factory, invoker and disableIfPropertyMatches call goes through this object.
        ResteasyReactiveRecorder recorder = new ResteasyReactiveRecorder();
        // This class reads proxykey147 and never writes it, so the value has to be present before
        // deploy runs. The cast on the next line accepts a BeanContainer or null and throws
        // ClassCastException for any other type.
        Object value = startupContext.getValue("proxykey147");
        // The factory call is the argument to putValue, so Java evaluates it first. If it throws,
        // proxykey153 is never stored and nothing later in the method runs. RealmsResource's
        // factory is followed by its twelve invokers, proxykey155 through proxykey166.
        startupContext.putValue("proxykey153", recorder.factory("org.keycloak.services.resources.RealmsResource",(io.quarkus.arc.runtime.BeanContainer) value));
        // Each invoker is named only by a string, so the compiler checks nothing here. If the
        // endpoint method it names is renamed or removed, the stale string shows up only when the
        // recorder resolves the name at runtime, not when this class is compiled.
        startupContext.putValue("proxykey155", recorder.invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$getRedirect_29a9edbdbbc876256339db4efb6b64eb1bb4584b"));
        startupContext.putValue("proxykey156", recorder.invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$getWellKnown_40c90070b9078d8ec7d4cdba336674427261e0f0"));
        startupContext.putValue("proxykey157", recorder.invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$getVersionPreflight_3a5dde8ae1cf218036267dae8609234ee097fd81"));
        startupContext.putValue("proxykey158", recorder.invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$getAccountService_ac9e4482e8010360f74a4d89272efde27b30d6c2"));
        startupContext.putValue("proxykey159", recorder.invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$getAuthorizationService_631bdb8b84b693550678a86ae362daf5aabb6f70"));
        startupContext.putValue("proxykey160", recorder.invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$getBrokerService_1242821685d88722dd00ca2d377d0367ca713b8c"));
        startupContext.putValue("proxykey161", recorder.invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$getClientsManagementService_c1259dd5956b52cde356298bda7128f5ffbeae5d"));
        startupContext.putValue("proxykey162", recorder.invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$getClientsService_4a0a5171128feada793c24266d98a32cd6ab6c68"));
        startupContext.putValue("proxykey163", recorder.invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$getLoginActionsService_93c4b11dc694b6eaa3bee2075d3950830bad7923"));
        startupContext.putValue("proxykey164", recorder.invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$getProtocol_7955f8d2d57f2d3a474c09170fde9345debcd37c"));
        startupContext.putValue("proxykey165", recorder.invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$getRealmResource_fc760df644471555bf50eb7c8778dfa5735e9376"));
        // Last of the twelve RealmsResource invokers. The next key, proxykey167, already belongs
        // to the following class.
        startupContext.putValue("proxykey166", recorder.invoker("org.keycloak.services.resources.RealmsResource$quarkusrestinvoker$resolveRealmExtension_47fdcd5c1190c332a500925dcb6a18265cefc888"));
        // The container is read again instead of reusing value. Nothing in this class writes
        // proxykey147 between the two reads, so value1 refers to the same stored entry as value.
        Object value1 = startupContext.getValue("proxykey147");
        // ServerMetadataResource: factory under proxykey167, then its two invokers under
        // proxykey168 and proxykey169.
        startupContext.putValue("proxykey167", recorder.factory("org.keycloak.services.resources.ServerMetadataResource",(io.quarkus.arc.runtime.BeanContainer) value1));
        startupContext.putValue("proxykey168", recorder.invoker("org.keycloak.services.resources.ServerMetadataResource$quarkusrestinvoker$getOAuth2AuthorizationServerWellKnown_0b76e58464a4a8e571f28fc5279fe805f02a554f"));
        startupContext.putValue("proxykey169", recorder.invoker("org.keycloak.services.resources.ServerMetadataResource$quarkusrestinvoker$getOAuth2AuthorizationServerWellKnownVersionPreflight_eab8a9356f1af9d0c19b2a0f388d59c3941fcd40"));
        Object value2 = startupContext.getValue("proxykey147");
        // WelcomeResource: factory under proxykey170 and three invokers, proxykey171 to
        // proxykey173. Its createUser string has a different suffix from the UsersResource
        // createUser string stored at proxykey665.
        startupContext.putValue("proxykey170", recorder.factory("org.keycloak.services.resources.WelcomeResource",(io.quarkus.arc.runtime.BeanContainer) value2));
        startupContext.putValue("proxykey171", recorder.invoker("org.keycloak.services.resources.WelcomeResource$quarkusrestinvoker$createUser_63cbf6bbd7c49564ba77124d45622e86e64c624f"));
        startupContext.putValue("proxykey172", recorder.invoker("org.keycloak.services.resources.WelcomeResource$quarkusrestinvoker$getResource_a54ba69daa91479e64127891722f05332ed21e9e"));
        startupContext.putValue("proxykey173", recorder.invoker("org.keycloak.services.resources.WelcomeResource$quarkusrestinvoker$getWelcomePage_88e9d8d2443c979657fafa960095f3dcca00c556"));
        Object value3 = startupContext.getValue("proxykey147");
        // AdminRoot: factory under proxykey174, followed by six invokers, proxykey175 to
        // proxykey180, running from the two console redirects to getServerInfo.
        startupContext.putValue("proxykey174", recorder.factory("org.keycloak.services.resources.admin.AdminRoot",(io.quarkus.arc.runtime.BeanContainer) value3));
        startupContext.putValue("proxykey175", recorder.invoker("org.keycloak.services.resources.admin.AdminRoot$quarkusrestinvoker$masterRealmAdminConsoleRedirect_7aebce14cfbe5874817d4b9a7e111efdaf56702f"));
        startupContext.putValue("proxykey176", recorder.invoker("org.keycloak.services.resources.admin.AdminRoot$quarkusrestinvoker$masterRealmAdminConsoleRedirectHtml_fbca627b2be5775fd6587fabbb17be7cd9116ba6"));
        startupContext.putValue("proxykey177", recorder.invoker("org.keycloak.services.resources.admin.AdminRoot$quarkusrestinvoker$preFlight_689a6895ae9cba2b20ff25c649d879e0651822a8"));
        startupContext.putValue("proxykey178", recorder.invoker("org.keycloak.services.resources.admin.AdminRoot$quarkusrestinvoker$getAdminConsole_48366385e8db4438aa2ac57818471443489a2b1d"));
        startupContext.putValue("proxykey179", recorder.invoker("org.keycloak.services.resources.admin.AdminRoot$quarkusrestinvoker$getRealmsAdmin_e9e564a2c5fdea05832c9c2326104217661e6d1c"));
        startupContext.putValue("proxykey180", recorder.invoker("org.keycloak.services.resources.admin.AdminRoot$quarkusrestinvoker$getServerInfo_ed888b232950da600c4782ef7059d9fc5cce3ab0"));
        Object value4 = startupContext.getValue("proxykey147");
        // DebugHostnameSettingsResource: factory under proxykey181 and two invokers, debug at
        // proxykey182 and test at proxykey183.
        startupContext.putValue("proxykey181", recorder.factory("org.keycloak.quarkus.runtime.services.resources.DebugHostnameSettingsResource",(io.quarkus.arc.runtime.BeanContainer) value4));
        startupContext.putValue("proxykey182", recorder.invoker("org.keycloak.quarkus.runtime.services.resources.DebugHostnameSettingsResource$quarkusrestinvoker$debug_8b8c7ee7b8fa10c0d895105f62bd5e7791f5c132"));
        startupContext.putValue("proxykey183", recorder.invoker("org.keycloak.quarkus.runtime.services.resources.DebugHostnameSettingsResource$quarkusrestinvoker$test_ced101e62dcb0d1a1eb40fb16c5ebd008b98c7f4"));
        // Unlike the puts around it, this value comes from disableIfPropertyMatches, called with
        // the property name kc.hostname-debug, the string "false" and true. It takes the key right
        // after the DebugHostnameSettingsResource invokers, which is why ThemeResource's factory
        // starts at proxykey185 and not proxykey184.
        startupContext.putValue("proxykey184", recorder.disableIfPropertyMatches("kc.hostname-debug", "false", true));
        Object value5 = startupContext.getValue("proxykey147");
        // ThemeResource: factory under proxykey185 and three invokers, proxykey186 to proxykey188,
        // the last one being the localization-text preflight.
        startupContext.putValue("proxykey185", recorder.factory("org.keycloak.services.resources.ThemeResource",(io.quarkus.arc.runtime.BeanContainer) value5));
        startupContext.putValue("proxykey186", recorder.invoker("org.keycloak.services.resources.ThemeResource$quarkusrestinvoker$getLocalizationTexts_9a565f2f87a0facfbdb2447ff43f9f7ed211d44f"));
        startupContext.putValue("proxykey187", recorder.invoker("org.keycloak.services.resources.ThemeResource$quarkusrestinvoker$getResource_fa9fefdb0c3ea707d3d8ff6813527161ef590e99"));
        // The ThemeResource getResource string differs in its suffix from the WelcomeResource
        // getResource string at proxykey172, so the full string, not the method name, tells them
        // apart.
        startupContext.putValue("proxykey188", recorder.invoker("org.keycloak.services.resources.ThemeResource$quarkusrestinvoker$localizationTextPreflight_3aef1e566b5a42e188f4d2481a4a935120090f96"));
        Object value6 = startupContext.getValue("proxykey147");
        // IdentityBrokerService: factory under proxykey189, then nine invokers from proxykey190 to
        // proxykey198.
        startupContext.putValue("proxykey189", recorder.factory("org.keycloak.services.resources.IdentityBrokerService",(io.quarkus.arc.runtime.BeanContainer) value6));
        startupContext.putValue("proxykey190", recorder.invoker("org.keycloak.services.resources.IdentityBrokerService$quarkusrestinvoker$performPostLogin_0b4b90caad692f8c52e7d07ad15f573d3ddc0db4"));
        startupContext.putValue("proxykey191", recorder.invoker("org.keycloak.services.resources.IdentityBrokerService$quarkusrestinvoker$afterFirstBrokerLogin_c7d77ce1b50684afa591bc543ecb601ed7453bf4"));
        startupContext.putValue("proxykey192", recorder.invoker("org.keycloak.services.resources.IdentityBrokerService$quarkusrestinvoker$afterPostBrokerLoginFlow_827dac2fa3df2cb6f99e4c7fd961007cf2bbc19c"));
        startupContext.putValue("proxykey193", recorder.invoker("org.keycloak.services.resources.IdentityBrokerService$quarkusrestinvoker$clientInitiatedAccountLinking_fa5b809b63395f4b75d2808ebc36f77c1679dfd1"));
        startupContext.putValue("proxykey194", recorder.invoker("org.keycloak.services.resources.IdentityBrokerService$quarkusrestinvoker$performLogin_63cdfe8e1b3e6b19d68d290f7ad5e258bf31f537"));
        startupContext.putValue("proxykey195", recorder.invoker("org.keycloak.services.resources.IdentityBrokerService$quarkusrestinvoker$retrieveToken_c1bd2907c78b20959b0f1d8c3b1a7143ffc3bbf8"));
        // The clientIntiatedAccountLinkingPreflight spelling is part of the name that the recorder
        // resolves, so it has to be kept exactly as written for the lookup to match.
        startupContext.putValue("proxykey196", recorder.invoker("org.keycloak.services.resources.IdentityBrokerService$quarkusrestinvoker$clientIntiatedAccountLinkingPreflight_1fc982c6d20fdfd6e4527ea0d69f7a6765fefe53"));
        startupContext.putValue("proxykey197", recorder.invoker("org.keycloak.services.resources.IdentityBrokerService$quarkusrestinvoker$retrieveTokenPreflight_92f3e00f52cf777452dea87566143a6698ab3902"));
        startupContext.putValue("proxykey198", recorder.invoker("org.keycloak.services.resources.IdentityBrokerService$quarkusrestinvoker$getEndpoint_7f504c9004a766dfb2be30614f15fc48576cd9a7"));
        Object value7 = startupContext.getValue("proxykey147");
        // PublicRealmResource: factory under proxykey199 and two invokers, getRealm at proxykey200
        // and accountPreflight at proxykey201.
        startupContext.putValue("proxykey199", recorder.factory("org.keycloak.services.resources.PublicRealmResource",(io.quarkus.arc.runtime.BeanContainer) value7));
        startupContext.putValue("proxykey200", recorder.invoker("org.keycloak.services.resources.PublicRealmResource$quarkusrestinvoker$getRealm_e0e2776c6543a8289fe2ff55fa1bb99ab7f795a2"));
        startupContext.putValue("proxykey201", recorder.invoker("org.keycloak.services.resources.PublicRealmResource$quarkusrestinvoker$accountPreflight_1497245fd123f64d5563cd3e831c247ca8d449df"));
        Object value8 = startupContext.getValue("proxykey147");
        // LoginActionsService: factory under proxykey202 followed by seventeen invokers,
        // proxykey203 to proxykey219. The POST-handling strings come first, then the GET ones,
        // ending with restartSession.
        startupContext.putValue("proxykey202", recorder.factory("org.keycloak.services.resources.LoginActionsService",(io.quarkus.arc.runtime.BeanContainer) value8));
        startupContext.putValue("proxykey203", recorder.invoker("org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$authenticateForm_8a5eee1a0ec5f9d46c9be1d4352061fa6806b300"));
        startupContext.putValue("proxykey204", recorder.invoker("org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$firstBrokerLoginPost_bc9bec63a3c2a46d0a657d4b40cbf67ab6d2a289"));
        startupContext.putValue("proxykey205", recorder.invoker("org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$postBrokerLoginPost_a6fe0340a659685ebcdde85c08914b1b5e66dafc"));
        startupContext.putValue("proxykey206", recorder.invoker("org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$processConsent_e0a1825fbc90939cc63772dd5fd5d242769d1909"));
        startupContext.putValue("proxykey207", recorder.invoker("org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$processRegister_c1c90a55dc28403bbc99682429310fb0ca9c5554"));
        startupContext.putValue("proxykey208", recorder.invoker("org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$requiredActionPOST_2c954bf908b25089ef6e5c1628cd10008ed6440f"));
        startupContext.putValue("proxykey209", recorder.invoker("org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$resetCredentialsPOST_84a1f0deef9ab039008ed28ba2404f5e25c6dd4a"));
        startupContext.putValue("proxykey210", recorder.invoker("org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$executeActionTokenHead_35bcb6db18d284eed9f3eb5b8061731ebb699ba2"));
        startupContext.putValue("proxykey211", recorder.invoker("org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$authenticate_1e8e02bfcd078bee44c98357a53697b22d76edef"));
        startupContext.putValue("proxykey212", recorder.invoker("org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$detachedInfo_76eb510503ec0b1e5619ef58d8d7a79344d3e878"));
        startupContext.putValue("proxykey213", recorder.invoker("org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$executeActionToken_f4a2312a9c660e8ba5174a003c9971ce64c97e0d"));
        startupContext.putValue("proxykey214", recorder.invoker("org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$firstBrokerLoginGet_8353b960487f493f608861c3c713f082b792516d"));
        startupContext.putValue("proxykey215", recorder.invoker("org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$postBrokerLoginGet_e4fdf4ae3eb1eaf7ba14f877c8cff2db4c8b4c10"));
        startupContext.putValue("proxykey216", recorder.invoker("org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$registerPage_c759a6d1ce7f7a05e54e54fc02a0b5cfb629eded"));
        startupContext.putValue("proxykey217", recorder.invoker("org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$requiredActionGET_7499f2fd0ee5bd8808d671588b1f60ffa89dcdfb"));
        startupContext.putValue("proxykey218", recorder.invoker("org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$resetCredentialsGET_fc4016f3c3dbc35db6a769a0aaf58e15ae427c4a"));
        startupContext.putValue("proxykey219", recorder.invoker("org.keycloak.services.resources.LoginActionsService$quarkusrestinvoker$restartSession_65d05ad256d4df08a739662d1fae38398746db8c"));
        Object value9 = startupContext.getValue("proxykey147");
        // RealmAdminResource: factory under proxykey220 and the largest run of invokers in this
        // method, fifty-two of them from proxykey221 to proxykey272.
        startupContext.putValue("proxykey220", recorder.factory("org.keycloak.services.resources.admin.RealmAdminResource",(io.quarkus.arc.runtime.BeanContainer) value9));
        startupContext.putValue("proxykey221", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$convertClientDescription_a049c0e725b6a3ba0416e4c10774038d0789b9a9"));
        startupContext.putValue("proxykey222", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$logoutAll_1cda8f028cb25e443e5fefb771fcccf6195843eb"));
        startupContext.putValue("proxykey223", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$partialExport_f25a580505abae6dcbaf353f082ef6a2e069b1d2"));
        startupContext.putValue("proxykey224", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$partialImport_306ec9c64c3f4046458d9b2d9df956a7c1e1f7a9"));
        // The same pushRevocation string, with the same suffix, is stored again at proxykey781
        // under ClientResource, since the class part of each string differs. Editing one of these
        // strings does not change the other.
        startupContext.putValue("proxykey225", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$pushRevocation_7d7f88002b0935f011d815f0939b3451b6d021d4"));
        // testSMTPConnection appears twice, under proxykey226 and proxykey227, with different
        // suffixes. Only the suffix after the last underscore separates the two strings.
        startupContext.putValue("proxykey226", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$testSMTPConnection_642b10b790fbe6c69b98bc6ba93f9ec95861f5dc"));
        startupContext.putValue("proxykey227", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$testSMTPConnection_978c03204c6731c669c59b7354b55fec7ce5ca91"));
        startupContext.putValue("proxykey228", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getClientSessionStats_214c8530102253c040c91a1a95bb4ca1cfb0c0b3"));
        startupContext.putValue("proxykey229", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getCredentialRegistrators_be4afbd9caa03439e058f87173fe016295a5559b"));
        startupContext.putValue("proxykey230", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getDefaultDefaultClientScopes_9add3a2b498c6399064fe6ed18f0fa62d402134f"));
        startupContext.putValue("proxykey231", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getDefaultGroups_79c62c6df3d9ca113bd29fc92d19ad4ca32a5186"));
        startupContext.putValue("proxykey232", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getDefaultOptionalClientScopes_a21399a7f10158bed9adeb9232b73cc39b8636fa"));
        // getEvents likewise appears twice, at proxykey233 and proxykey234, with distinct
        // suffixes. Each string is resolved on its own.
        startupContext.putValue("proxykey233", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getEvents_8188a99078cc0a34e4d9df04d34cd318fc076bca"));
        startupContext.putValue("proxykey234", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getEvents_371e31e579349dad94fedd89268b773e5e638c21"));
        startupContext.putValue("proxykey235", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getGroupByPath_e0fba2d0b74c74150e01d6d5500a6758b6880424"));
        startupContext.putValue("proxykey236", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getRealm_d56ac6406e00fb7eecb8864975031e1267dd5a6f"));
        startupContext.putValue("proxykey237", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getRealmEventsConfig_7e3577c00a30ab6cb0bd7405de38cd93b6dc777e"));
        startupContext.putValue("proxykey238", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getUserMgmtPermissions_ed2b332ed46db8694ace2ecc22449db7557e5b63"));
        startupContext.putValue("proxykey239", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$clearAdminEvents_349d02802e79445401448860be5f5e5442ae0dce"));
        startupContext.putValue("proxykey240", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$clearEvents_1ded88f14888d6b2d66a9b0e72c612591ec6c496"));
        startupContext.putValue("proxykey241", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$deleteRealm_b77a2ab5b922cfe955b15a076ab917e04c17b4f1"));
        startupContext.putValue("proxykey242", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$deleteSession_4c7531ae0eca0c7b4e00592abbecb60016fbb305"));
        startupContext.putValue("proxykey243", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$removeDefaultDefaultClientScope_e6d587394a4b0cf92e747ccac81de7a768056d6e"));
        startupContext.putValue("proxykey244", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$removeDefaultGroup_eb4a926e65852a0202ca834e3c49b9014e7ca448"));
        startupContext.putValue("proxykey245", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$removeDefaultOptionalClientScope_e10c398309680d4f0759000198649d45dad300ed"));
        startupContext.putValue("proxykey246", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$addDefaultDefaultClientScope_a8aaf1388fe9eb2eb25dc9b9cf5276c4f01edf3d"));
        startupContext.putValue("proxykey247", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$addDefaultGroup_dac22437ea1ca5e1dea2a793393273f13055b0a3"));
        startupContext.putValue("proxykey248", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$addDefaultOptionalClientScope_1be03cfe8b6c163af549066218ade0924c1c09fb"));
        startupContext.putValue("proxykey249", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$setUsersManagementPermissionsEnabled_2dd2dbe2b061d76da64ee7d1e5819f4ca63ff2b2"));
        startupContext.putValue("proxykey250", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$updateRealm_d86d1f4d71b6764444fb78d4ff635eb2879125e7"));
        startupContext.putValue("proxykey251", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$updateRealmEventsConfig_4a11c5580ff16d4e11d78b83e2ed6afecd6276c3"));
        // From here to proxykey272 the RealmAdminResource invokers name methods such as extension,
        // flows, users and workflows. They are stored exactly like the direct endpoints above, one
        // key per string.
        startupContext.putValue("proxykey252", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$extension_0d19d5b52519e213f6757d00a45411e1d9bf8c13"));
        startupContext.putValue("proxykey253", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$flows_21a445f5bc38924e81bf50dce3dcd6eb967e0898"));
        startupContext.putValue("proxykey254", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getAttackDetection_ff79e2c8d0c086e635a7a8c27bab873d5a59c446"));
        startupContext.putValue("proxykey255", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getClientInitialAccess_7f56c6d04ebac215431693eabb36420ed3d6ce0a"));
        startupContext.putValue("proxykey256", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getClientPoliciesResource_78b103f50323543a659a3eae36032a43b3cb6430"));
        startupContext.putValue("proxykey257", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getClientProfilesResource_81cec3ba2121a8783b7b66ab454dab6f60ab59b8"));
        startupContext.putValue("proxykey258", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getClientRegistrationPolicy_168ecb8eb52879e910a67f48f3fa9c992aaae60a"));
        startupContext.putValue("proxykey259", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getClientScopes_c573952c241f3a2293cf8f171ba2af7319df9f39"));
        startupContext.putValue("proxykey260", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getClientTemplates_043f0a077602ee12e545575e71f7fce256117c6b"));
        startupContext.putValue("proxykey261", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getClientTypesResource_aad787d87761e1abc36d1ce801129e07aa021a23"));
        startupContext.putValue("proxykey262", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getClients_741f8c0feb310f639de78c6a193d7173cbe8dae9"));
        startupContext.putValue("proxykey263", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getComponents_8f2bf937fbc5226f8a87509410bc99dd9a399ccd"));
        startupContext.putValue("proxykey264", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getGroups_db4ce98ce43686bf1d78128e022b465259f83f72"));
        startupContext.putValue("proxykey265", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getIdentityProviderResource_e67ac30d55e8466688bdb3dffe0a6acc4fbee846"));
        startupContext.putValue("proxykey266", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getLocalization_98f84a783e1bbe277e648cb5255ca896b4b08758"));
        // The getRoleContainerResource string with this suffix is stored again at proxykey811
        // under ClientResource. The class part of the name makes the two distinct.
        startupContext.putValue("proxykey267", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$getRoleContainerResource_6f6249cdd7b4e0325681c7020f43b7d182cebfd6"));
        startupContext.putValue("proxykey268", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$keys_5c3da88e4b6e043cb816060eeb684de5f71b1c8a"));
        startupContext.putValue("proxykey269", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$organizations_acf6293e1bc55fb14a449a62eeea762b11ffb733"));
        startupContext.putValue("proxykey270", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$rolesById_e9edfb1c313d9a3f13cbf32a88691a0774aa01e5"));
        startupContext.putValue("proxykey271", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$users_71dddca0398187202e21fca5cc8a50166ef1fbdf"));
        startupContext.putValue("proxykey272", recorder.invoker("org.keycloak.services.resources.admin.RealmAdminResource$quarkusrestinvoker$workflows_f223fdc9285bc8db06813bf49c5f62912829ba2e"));
        Object value10 = startupContext.getValue("proxykey147");
        // ProtectionService: factory under proxykey273 and four invokers, proxykey274 to
        // proxykey277 (permission, policy, resource, ticket).
        startupContext.putValue("proxykey273", recorder.factory("org.keycloak.authorization.protection.ProtectionService",(io.quarkus.arc.runtime.BeanContainer) value10));
        startupContext.putValue("proxykey274", recorder.invoker("org.keycloak.authorization.protection.ProtectionService$quarkusrestinvoker$permission_31a40f9b6a34d53005c18a33054c35c8d12fca44"));
        startupContext.putValue("proxykey275", recorder.invoker("org.keycloak.authorization.protection.ProtectionService$quarkusrestinvoker$policy_9f9d442388097eec3b542b5cfefdde9608bb9ffe"));
        startupContext.putValue("proxykey276", recorder.invoker("org.keycloak.authorization.protection.ProtectionService$quarkusrestinvoker$resource_0c23ee493f5c70ecd3aa9713ed9b6f62d61272d8"));
        startupContext.putValue("proxykey277", recorder.invoker("org.keycloak.authorization.protection.ProtectionService$quarkusrestinvoker$ticket_51d2880e0b4a69f9dce339d9f1a083808ab0741e"));
        Object value11 = startupContext.getValue("proxykey147");
        // SessionsResource: factory under proxykey278 and two invokers, clientSessions at
        // proxykey279 and realmSessions at proxykey280.
        startupContext.putValue("proxykey278", recorder.factory("org.keycloak.admin.ui.rest.SessionsResource",(io.quarkus.arc.runtime.BeanContainer) value11));
        startupContext.putValue("proxykey279", recorder.invoker("org.keycloak.admin.ui.rest.SessionsResource$quarkusrestinvoker$clientSessions_b25884770ea0cdbeb83588856c5ebc57131ed6da"));
        startupContext.putValue("proxykey280", recorder.invoker("org.keycloak.admin.ui.rest.SessionsResource$quarkusrestinvoker$realmSessions_8f68bad57ef11ed8e9d00765993332be3c06cf0a"));
        Object value12 = startupContext.getValue("proxykey147");
        // PolicyService: factory under proxykey281 and six invokers, proxykey282 to proxykey287.
        // These same six strings are stored again at proxykey417 to 422, at proxykey651 to 656 and
        // at proxykey855 to 860, so a change to one of these methods touches four places in this
        // class.
        startupContext.putValue("proxykey281", recorder.factory("org.keycloak.authorization.admin.PolicyService",(io.quarkus.arc.runtime.BeanContainer) value12));
        startupContext.putValue("proxykey282", recorder.invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$create_7296dd2ab4ef01cd905fedd826af692648bdf11c"));
        startupContext.putValue("proxykey283", recorder.invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$findAll_ba4e14c645e7055fb3c2eeaec80bc6fd0a467cc4"));
        startupContext.putValue("proxykey284", recorder.invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$findByName_6cebf48c98e6a373477d5ecc5fc101956374d87c"));
        startupContext.putValue("proxykey285", recorder.invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$findPolicyProviders_9e6ac1749a36fb7e347ff7068e203e15950726c6"));
        startupContext.putValue("proxykey286", recorder.invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$getPolicyEvaluateResource_c3bc8598ef6ea599b9a71595cbaade52b7277378"));
        startupContext.putValue("proxykey287", recorder.invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$getResource_9ae6dfd7e94b637a42b07f3ea67a20e63ef73f4a"));
        Object value13 = startupContext.getValue("proxykey147");
        // ClientsManagementService: factory under proxykey288, registerNode at proxykey289,
        // unregisterNode at proxykey290. ClientResource's registerNode and unregisterNode strings,
        // at proxykey784 and proxykey802, carry different suffixes.
        startupContext.putValue("proxykey288", recorder.factory("org.keycloak.services.resources.ClientsManagementService",(io.quarkus.arc.runtime.BeanContainer) value13));
        startupContext.putValue("proxykey289", recorder.invoker("org.keycloak.services.resources.ClientsManagementService$quarkusrestinvoker$registerNode_db4a1b80adeada8bd035061cd1483d17e3f7d53f"));
        startupContext.putValue("proxykey290", recorder.invoker("org.keycloak.services.resources.ClientsManagementService$quarkusrestinvoker$unregisterNode_aa2d2d337810963a2f9cd64fed396449b749b4da"));
        Object value14 = startupContext.getValue("proxykey147");
        // ServerInfoAdminResource: factory under proxykey291 and a single invoker, getInfo, at
        // proxykey292.
        startupContext.putValue("proxykey291", recorder.factory("org.keycloak.services.resources.admin.info.ServerInfoAdminResource",(io.quarkus.arc.runtime.BeanContainer) value14));
        startupContext.putValue("proxykey292", recorder.invoker("org.keycloak.services.resources.admin.info.ServerInfoAdminResource$quarkusrestinvoker$getInfo_13c1ae6e42b1cadc56bc874538f4776dbec97fe8"));
        Object value15 = startupContext.getValue("proxykey147");
        // ClientTypesResource: factory under proxykey293, then getClientTypes at proxykey294 and
        // updateClientTypes at proxykey295.
        startupContext.putValue("proxykey293", recorder.factory("org.keycloak.services.resources.admin.ClientTypesResource",(io.quarkus.arc.runtime.BeanContainer) value15));
        startupContext.putValue("proxykey294", recorder.invoker("org.keycloak.services.resources.admin.ClientTypesResource$quarkusrestinvoker$getClientTypes_41eafaf599a09dcd5b5c4cb5b8a54b5b4ffa50a2"));
        startupContext.putValue("proxykey295", recorder.invoker("org.keycloak.services.resources.admin.ClientTypesResource$quarkusrestinvoker$updateClientTypes_584fcaf07d09eb9d91cbfac4164179b4ac70ac55"));
        Object value16 = startupContext.getValue("proxykey147");
        // The factory under proxykey296 is for RealmsAdminResourcePreflight, and only proxykey297
        // names that class. The three strings at proxykey298 to proxykey300 name
        // RealmsAdminResource, so an invoker string need not start with the class of the factory
        // stored just before it.
        startupContext.putValue("proxykey296", recorder.factory("org.keycloak.services.resources.admin.RealmsAdminResourcePreflight",(io.quarkus.arc.runtime.BeanContainer) value16));
        startupContext.putValue("proxykey297", recorder.invoker("org.keycloak.services.resources.admin.RealmsAdminResourcePreflight$quarkusrestinvoker$preFlight_14f616db3a6d8a44c3a808fad153b10fa49f4ad2"));
        // These three RealmsAdminResource strings are stored again, unchanged, at proxykey525 to
        // proxykey527 after that class's own factory in deploy_1.
        startupContext.putValue("proxykey298", recorder.invoker("org.keycloak.services.resources.admin.RealmsAdminResource$quarkusrestinvoker$importRealm_37a293e60e353619b43f3749caba299f4851581f"));
        startupContext.putValue("proxykey299", recorder.invoker("org.keycloak.services.resources.admin.RealmsAdminResource$quarkusrestinvoker$getRealms_7e3d9269af2c05e4f2083489e1eac84040a961af"));
        startupContext.putValue("proxykey300", recorder.invoker("org.keycloak.services.resources.admin.RealmsAdminResource$quarkusrestinvoker$getRealmAdmin_ae16b3615f3863e1601864ee53c6d1785644e290"));
        Object value17 = startupContext.getValue("proxykey147");
        // SamlService: factory under proxykey301 and six invokers, proxykey302 to proxykey307. The
        // identical six strings are stored again at proxykey557 to proxykey562 after the
        // SamlEcpProfileService factory.
        startupContext.putValue("proxykey301", recorder.factory("org.keycloak.protocol.saml.SamlService",(io.quarkus.arc.runtime.BeanContainer) value17));
        startupContext.putValue("proxykey302", recorder.invoker("org.keycloak.protocol.saml.SamlService$quarkusrestinvoker$artifactResolutionService_9084536f42b7a1f85d032e06ff1100963c848103"));
        startupContext.putValue("proxykey303", recorder.invoker("org.keycloak.protocol.saml.SamlService$quarkusrestinvoker$postBinding_ed9d1a96d654c6ef7a236d23262333ab78edb5a9"));
        startupContext.putValue("proxykey304", recorder.invoker("org.keycloak.protocol.saml.SamlService$quarkusrestinvoker$soapBinding_915bd7b944ea569583fc4cb342540676bfe03d79"));
        startupContext.putValue("proxykey305", recorder.invoker("org.keycloak.protocol.saml.SamlService$quarkusrestinvoker$getDescriptor_0d5c1d2c5838ecc30ad471c28ac1157c5d0e8fb0"));
        startupContext.putValue("proxykey306", recorder.invoker("org.keycloak.protocol.saml.SamlService$quarkusrestinvoker$idpInitiatedSSO_2a5df9daa3031262eec0f6329e0c468cfd99823d"));
        startupContext.putValue("proxykey307", recorder.invoker("org.keycloak.protocol.saml.SamlService$quarkusrestinvoker$redirectBinding_27a6026811cb340daf60c346192746e5538eb7a0"));
        Object value18 = startupContext.getValue("proxykey147");
        // PermissionTicketService: factory under proxykey308 and five invokers, proxykey309 to
        // proxykey313 (create, find, getPermissionCount, delete, update).
        startupContext.putValue("proxykey308", recorder.factory("org.keycloak.authorization.protection.permission.PermissionTicketService",(io.quarkus.arc.runtime.BeanContainer) value18));
        startupContext.putValue("proxykey309", recorder.invoker("org.keycloak.authorization.protection.permission.PermissionTicketService$quarkusrestinvoker$create_b0e61ec29c2b4f45848fcd141af694c3a24e3052"));
        startupContext.putValue("proxykey310", recorder.invoker("org.keycloak.authorization.protection.permission.PermissionTicketService$quarkusrestinvoker$find_0ccdc79c51cc35d24bce39e8f475cd979f40cc84"));
        startupContext.putValue("proxykey311", recorder.invoker("org.keycloak.authorization.protection.permission.PermissionTicketService$quarkusrestinvoker$getPermissionCount_2e38948eff668b85d7f8fd4b8729660717db7b0f"));
        startupContext.putValue("proxykey312", recorder.invoker("org.keycloak.authorization.protection.permission.PermissionTicketService$quarkusrestinvoker$delete_7dacb0de99d4508a98527fa76233fb573e92f11c"));
        startupContext.putValue("proxykey313", recorder.invoker("org.keycloak.authorization.protection.permission.PermissionTicketService$quarkusrestinvoker$update_44b703901eb3491c244f8237e9429b963daa7056"));
        Object value19 = startupContext.getValue("proxykey147");
        // The account-package OrganizationsResource: factory under proxykey314 and one invoker at
        // proxykey315. A class with the same simple name in the organization admin package gets
        // its factory at proxykey863, and only the package part of the name keeps the two apart.
        startupContext.putValue("proxykey314", recorder.factory("org.keycloak.services.resources.account.OrganizationsResource",(io.quarkus.arc.runtime.BeanContainer) value19));
        startupContext.putValue("proxykey315", recorder.invoker("org.keycloak.services.resources.account.OrganizationsResource$quarkusrestinvoker$getOrganizations_17bbdd665f0946288c39a697279949d865f7a81c"));
        Object value20 = startupContext.getValue("proxykey147");
        // ResourcesService: factory under proxykey316 and five invokers, proxykey317 to
        // proxykey321, ending with getResource.
        startupContext.putValue("proxykey316", recorder.factory("org.keycloak.services.resources.account.resources.ResourcesService",(io.quarkus.arc.runtime.BeanContainer) value20));
        startupContext.putValue("proxykey317", recorder.invoker("org.keycloak.services.resources.account.resources.ResourcesService$quarkusrestinvoker$getPendingRequests_8cbdf17abf259d728def47508c2c06bcfe584eb0"));
        startupContext.putValue("proxykey318", recorder.invoker("org.keycloak.services.resources.account.resources.ResourcesService$quarkusrestinvoker$getResources_ac97d7f115d81929ad49f14ac1619e2153604364"));
        startupContext.putValue("proxykey319", recorder.invoker("org.keycloak.services.resources.account.resources.ResourcesService$quarkusrestinvoker$getSharedWithMe_06312c8e68d7c82db5aa51c27fa34962c2b7bbad"));
        startupContext.putValue("proxykey320", recorder.invoker("org.keycloak.services.resources.account.resources.ResourcesService$quarkusrestinvoker$getSharedWithOthers_d702e09fba13dee8f2f73c08a8fd2fdc496d99a5"));
        startupContext.putValue("proxykey321", recorder.invoker("org.keycloak.services.resources.account.resources.ResourcesService$quarkusrestinvoker$getResource_a6345eebedb22a3c55f5067c706ffcac71345bae"));
        Object value21 = startupContext.getValue("proxykey147");
        // ClientRegistrationPolicyResource: factory under proxykey322 and one invoker,
        // getProviders, at proxykey323.
        startupContext.putValue("proxykey322", recorder.factory("org.keycloak.services.resources.admin.ClientRegistrationPolicyResource",(io.quarkus.arc.runtime.BeanContainer) value21));
        startupContext.putValue("proxykey323", recorder.invoker("org.keycloak.services.resources.admin.ClientRegistrationPolicyResource$quarkusrestinvoker$getProviders_43edbcf39ffaf141b8912b5a61bee0a6b5348455"));
        Object value22 = startupContext.getValue("proxykey147");
        // RoleByIdResource: factory under proxykey324 and ten invokers, proxykey325 to
        // proxykey334. The same method names appear in RoleContainerResource from proxykey717, but
        // every suffix differs.
        startupContext.putValue("proxykey324", recorder.factory("org.keycloak.services.resources.admin.RoleByIdResource",(io.quarkus.arc.runtime.BeanContainer) value22));
        startupContext.putValue("proxykey325", recorder.invoker("org.keycloak.services.resources.admin.RoleByIdResource$quarkusrestinvoker$addComposites_3e1365e3427c228ba67f9bf700af86dd8f91c41c"));
        startupContext.putValue("proxykey326", recorder.invoker("org.keycloak.services.resources.admin.RoleByIdResource$quarkusrestinvoker$getClientRoleComposites_d5a773aa77e338d71926520b857bf502735aec13"));
        startupContext.putValue("proxykey327", recorder.invoker("org.keycloak.services.resources.admin.RoleByIdResource$quarkusrestinvoker$getManagementPermissions_166e92ca11ee7eb55a047126da24ae387e4a8686"));
        startupContext.putValue("proxykey328", recorder.invoker("org.keycloak.services.resources.admin.RoleByIdResource$quarkusrestinvoker$getRealmRoleComposites_8fb946dafce12a0aae5df8995a71bca2e7d785ae"));
        startupContext.putValue("proxykey329", recorder.invoker("org.keycloak.services.resources.admin.RoleByIdResource$quarkusrestinvoker$getRole_cae5854cd1c8659e4b3e713e20b677e6d8305bd6"));
        startupContext.putValue("proxykey330", recorder.invoker("org.keycloak.services.resources.admin.RoleByIdResource$quarkusrestinvoker$getRoleComposites_59015668754ad09f43bc8b13dddb0e166ba597c6"));
        startupContext.putValue("proxykey331", recorder.invoker("org.keycloak.services.resources.admin.RoleByIdResource$quarkusrestinvoker$deleteComposites_64a667ee96238d52b0478b1fd74e2ff3b48afeea"));
        startupContext.putValue("proxykey332", recorder.invoker("org.keycloak.services.resources.admin.RoleByIdResource$quarkusrestinvoker$deleteRole_f9adfd76fe5acf9e727a42097b1bb1d9d235d9bc"));
        startupContext.putValue("proxykey333", recorder.invoker("org.keycloak.services.resources.admin.RoleByIdResource$quarkusrestinvoker$setManagementPermissionsEnabled_bae92763692bd16393180c93ac9215c3fede6020"));
        startupContext.putValue("proxykey334", recorder.invoker("org.keycloak.services.resources.admin.RoleByIdResource$quarkusrestinvoker$updateRole_32c7f795c75fae457036905c6cab3425453479a6"));
        Object value23 = startupContext.getValue("proxykey147");
        // AuthorizationService in the authorization package: factory under proxykey335 and one
        // invoker at proxykey336. A different class with the same simple name, in the
        // authorization admin package, gets its factory at proxykey686.
        startupContext.putValue("proxykey335", recorder.factory("org.keycloak.authorization.AuthorizationService",(io.quarkus.arc.runtime.BeanContainer) value23));
        startupContext.putValue("proxykey336", recorder.invoker("org.keycloak.authorization.AuthorizationService$quarkusrestinvoker$getProtectionService_214b06cd7ab041c376bdca12534ba9278e62042e"));
        Object value24 = startupContext.getValue("proxykey147");
        // WorkflowsResource: factory under proxykey337 and four invokers, proxykey338 to
        // proxykey341 (create, createAll, list, get).
        startupContext.putValue("proxykey337", recorder.factory("org.keycloak.workflow.admin.resource.WorkflowsResource",(io.quarkus.arc.runtime.BeanContainer) value24));
        startupContext.putValue("proxykey338", recorder.invoker("org.keycloak.workflow.admin.resource.WorkflowsResource$quarkusrestinvoker$create_3ae44d5953526e4bdf0e13351c0d797b5e42f3b8"));
        startupContext.putValue("proxykey339", recorder.invoker("org.keycloak.workflow.admin.resource.WorkflowsResource$quarkusrestinvoker$createAll_e12b79943c41cc955ca1d8d9c041ec72c2e7dbe7"));
        startupContext.putValue("proxykey340", recorder.invoker("org.keycloak.workflow.admin.resource.WorkflowsResource$quarkusrestinvoker$list_65d0f38864d46f87f5a1197ce5a55677f75997ab"));
        startupContext.putValue("proxykey341", recorder.invoker("org.keycloak.workflow.admin.resource.WorkflowsResource$quarkusrestinvoker$get_8bebe511a413b693a11a1307e6051fe4c36c23fd"));
        Object value25 = startupContext.getValue("proxykey147");
        // KeyResource: factory under proxykey342 and one invoker, getKeyMetadata, at proxykey343.
        startupContext.putValue("proxykey342", recorder.factory("org.keycloak.services.resources.admin.KeyResource",(io.quarkus.arc.runtime.BeanContainer) value25));
        startupContext.putValue("proxykey343", recorder.invoker("org.keycloak.services.resources.admin.KeyResource$quarkusrestinvoker$getKeyMetadata_6106b1fab204cc70bfaeb8f2baddd875cebd18ed"));
        Object value26 = startupContext.getValue("proxykey147");
        // AccountRestService: factory under proxykey344 followed by fourteen invokers, proxykey345
        // to proxykey358.
        startupContext.putValue("proxykey344", recorder.factory("org.keycloak.services.resources.account.AccountRestService",(io.quarkus.arc.runtime.BeanContainer) value26));
        startupContext.putValue("proxykey345", recorder.invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$grantConsent_043e26862d7ba8fee922f0abb0b1c908d3ba8490"));
        startupContext.putValue("proxykey346", recorder.invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$updateAccount_9927caf6d89a3630b4a781a98c8d2b03a6842f8f"));
        startupContext.putValue("proxykey347", recorder.invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$account_341ea512d0bcc4a748b9a9ac9f2bdbf67781a8b6"));
        startupContext.putValue("proxykey348", recorder.invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$applications_d186c7d0bf81a1e2d7f5aca93ec0b87050df358e"));
        startupContext.putValue("proxykey349", recorder.invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$getConsent_e60c64735e6deaa42927edeb86f9f99c16d1c018"));
        startupContext.putValue("proxykey350", recorder.invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$groupMemberships_bdc8de0eb2f2dc14a712716e1b6b46219e403930"));
        startupContext.putValue("proxykey351", recorder.invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$supportedLocales_9082ff07642af002d0da378ec678bca184089f11"));
        startupContext.putValue("proxykey352", recorder.invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$revokeConsent_69ab00d0e8345ac975c878c3178a3445055e1709"));
        startupContext.putValue("proxykey353", recorder.invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$updateConsent_31060140f69e99e98e16d9a29483eb3440d0337b"));
        startupContext.putValue("proxykey354", recorder.invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$credentials_f82f693c74d5f74884634f5a85fed873fed98362"));
        startupContext.putValue("proxykey355", recorder.invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$linkedAccounts_786afb63c96096d9b010bce62f1d4badf4f87dce"));
        startupContext.putValue("proxykey356", recorder.invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$organizations_106d8035042da470c7cfdd597ba0df988cff918a"));
        startupContext.putValue("proxykey357", recorder.invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$resources_b04f01b445b8e6227c9629804d58547a0ee2ba79"));
        startupContext.putValue("proxykey358", recorder.invoker("org.keycloak.services.resources.account.AccountRestService$quarkusrestinvoker$sessions_7ac7590bfe374c8082ba22c03c809c842a40580e"));
        Object value27 = startupContext.getValue("proxykey147");
        // LogoutEndpoint: factory under proxykey359 and six invokers, proxykey360 to proxykey365.
        // The two logout strings, at proxykey361 and proxykey363, differ only in their suffix.
        startupContext.putValue("proxykey359", recorder.factory("org.keycloak.protocol.oidc.endpoints.LogoutEndpoint",(io.quarkus.arc.runtime.BeanContainer) value27));
        startupContext.putValue("proxykey360", recorder.invoker("org.keycloak.protocol.oidc.endpoints.LogoutEndpoint$quarkusrestinvoker$backchannelLogout_988d01e7d99117e691c5e2255c2d7684f5f95669"));
        startupContext.putValue("proxykey361", recorder.invoker("org.keycloak.protocol.oidc.endpoints.LogoutEndpoint$quarkusrestinvoker$logout_f38c4c9bf921ea3869205497e86c3711aba99ab3"));
        startupContext.putValue("proxykey362", recorder.invoker("org.keycloak.protocol.oidc.endpoints.LogoutEndpoint$quarkusrestinvoker$logoutConfirmAction_ba35ed518ed4553b081d0fd55241b3424650d3fe"));
        startupContext.putValue("proxykey363", recorder.invoker("org.keycloak.protocol.oidc.endpoints.LogoutEndpoint$quarkusrestinvoker$logout_4990a29acc4289bc7b291c47fbbc0880c06fcc33"));
        startupContext.putValue("proxykey364", recorder.invoker("org.keycloak.protocol.oidc.endpoints.LogoutEndpoint$quarkusrestinvoker$logoutConfirmGet_8e9c687a2679b359753b64d6efe5a575218b5634"));
        // This suffix string is also stored at proxykey394 under UserInfoEndpoint. Only the class
        // part of the two names differs.
        startupContext.putValue("proxykey365", recorder.invoker("org.keycloak.protocol.oidc.endpoints.LogoutEndpoint$quarkusrestinvoker$issueUserInfoPreflight_ea4ab9d06064e63ca1634df8b1aa41accdfdfe47"));
        Object value28 = startupContext.getValue("proxykey147");
        // ClientPoliciesResource: factory under proxykey366, then getPolicies at proxykey367 and
        // updatePolicies at proxykey368.
        startupContext.putValue("proxykey366", recorder.factory("org.keycloak.services.resources.admin.ClientPoliciesResource",(io.quarkus.arc.runtime.BeanContainer) value28));
        startupContext.putValue("proxykey367", recorder.invoker("org.keycloak.services.resources.admin.ClientPoliciesResource$quarkusrestinvoker$getPolicies_a1437c3e4ff50de25a86d5ddd2932b7d168a0052"));
        startupContext.putValue("proxykey368", recorder.invoker("org.keycloak.services.resources.admin.ClientPoliciesResource$quarkusrestinvoker$updatePolicies_bba5f40884f523ada7d007b040bcc4d4d6bd40b2"));
        Object value29 = startupContext.getValue("proxykey147");
        // EntityDescriptorClientRegistrationProvider: factory under proxykey369 and one invoker,
        // createSaml, at proxykey370.
        startupContext.putValue("proxykey369", recorder.factory("org.keycloak.protocol.saml.clientregistration.EntityDescriptorClientRegistrationProvider",(io.quarkus.arc.runtime.BeanContainer) value29));
        startupContext.putValue("proxykey370", recorder.invoker("org.keycloak.protocol.saml.clientregistration.EntityDescriptorClientRegistrationProvider$quarkusrestinvoker$createSaml_7b43b364c4f60a385ea6d147f84361448f568d5a"));
        Object value30 = startupContext.getValue("proxykey147");
        // ClientsResource: factory under proxykey371 and three invokers, proxykey372 to
        // proxykey374 (createClient, getClients, getClient).
        startupContext.putValue("proxykey371", recorder.factory("org.keycloak.services.resources.admin.ClientsResource",(io.quarkus.arc.runtime.BeanContainer) value30));
        startupContext.putValue("proxykey372", recorder.invoker("org.keycloak.services.resources.admin.ClientsResource$quarkusrestinvoker$createClient_8711ab322e58a8aa9eb4a94b814e83f9dd12233c"));
        startupContext.putValue("proxykey373", recorder.invoker("org.keycloak.services.resources.admin.ClientsResource$quarkusrestinvoker$getClients_23cde67e1495ff0655e15be5cafcac482fc18cd4"));
        startupContext.putValue("proxykey374", recorder.invoker("org.keycloak.services.resources.admin.ClientsResource$quarkusrestinvoker$getClient_a70ef05a347abca56eb99ab79201419f2b7efffd"));
        Object value31 = startupContext.getValue("proxykey147");
        // BruteForceUsersResource: factory under proxykey375 and one invoker, searchUser, at
        // proxykey376.
        startupContext.putValue("proxykey375", recorder.factory("org.keycloak.admin.ui.rest.BruteForceUsersResource",(io.quarkus.arc.runtime.BeanContainer) value31));
        startupContext.putValue("proxykey376", recorder.invoker("org.keycloak.admin.ui.rest.BruteForceUsersResource$quarkusrestinvoker$searchUser_96864281a5043a3ccde6ada0413d3945bf8d40d0"));
        Object value32 = startupContext.getValue("proxykey147");
        // AdapterInstallationClientRegistrationProvider: factory under proxykey377 and one
        // invoker, get, at proxykey378.
        startupContext.putValue("proxykey377", recorder.factory("org.keycloak.services.clientregistration.AdapterInstallationClientRegistrationProvider",(io.quarkus.arc.runtime.BeanContainer) value32));
        startupContext.putValue("proxykey378", recorder.invoker("org.keycloak.services.clientregistration.AdapterInstallationClientRegistrationProvider$quarkusrestinvoker$get_c53002da1f79304874be5719f03f1c39bb6dd7dd"));
        Object value33 = startupContext.getValue("proxykey147");
        // RoleMapperResource: factory under proxykey379 and seven invokers, proxykey380 to
        // proxykey386, ending with getUserClientRoleMappingsResource.
        startupContext.putValue("proxykey379", recorder.factory("org.keycloak.services.resources.admin.RoleMapperResource",(io.quarkus.arc.runtime.BeanContainer) value33));
        startupContext.putValue("proxykey380", recorder.invoker("org.keycloak.services.resources.admin.RoleMapperResource$quarkusrestinvoker$addRealmRoleMappings_9900cecb32141aa5d5f98e9665c2ef01366130cc"));
        startupContext.putValue("proxykey381", recorder.invoker("org.keycloak.services.resources.admin.RoleMapperResource$quarkusrestinvoker$getAvailableRealmRoleMappings_d53db18610e354715c8b11d7e59e816021b25f58"));
        startupContext.putValue("proxykey382", recorder.invoker("org.keycloak.services.resources.admin.RoleMapperResource$quarkusrestinvoker$getCompositeRealmRoleMappings_3b7b0763a9ded25f4f2026dc83b00e668dd80ad0"));
        startupContext.putValue("proxykey383", recorder.invoker("org.keycloak.services.resources.admin.RoleMapperResource$quarkusrestinvoker$getRealmRoleMappings_6e754a0707fe5164c545a6b7c92ae0883f057803"));
        startupContext.putValue("proxykey384", recorder.invoker("org.keycloak.services.resources.admin.RoleMapperResource$quarkusrestinvoker$getRoleMappings_5204333b2dad2c11029cf266d4dd24cf82a4647f"));
        startupContext.putValue("proxykey385", recorder.invoker("org.keycloak.services.resources.admin.RoleMapperResource$quarkusrestinvoker$deleteRealmRoleMappings_9444f104f526c41d499411b81efb861c925ccb08"));
        startupContext.putValue("proxykey386", recorder.invoker("org.keycloak.services.resources.admin.RoleMapperResource$quarkusrestinvoker$getUserClientRoleMappingsResource_661d25768d56b1256eb0016b7ff19fe2d2156017"));
        Object value34 = startupContext.getValue("proxykey147");
        // TokenIntrospectionEndpoint: factory under proxykey387 and one invoker, introspect, at
        // proxykey388. TokenEndpoint's introspect string at proxykey531 has a different suffix.
        startupContext.putValue("proxykey387", recorder.factory("org.keycloak.protocol.oidc.endpoints.TokenIntrospectionEndpoint",(io.quarkus.arc.runtime.BeanContainer) value34));
        startupContext.putValue("proxykey388", recorder.invoker("org.keycloak.protocol.oidc.endpoints.TokenIntrospectionEndpoint$quarkusrestinvoker$introspect_2620cd9ab98ea0e41614b830e6be876dae4c5912"));
        Object value35 = startupContext.getValue("proxykey147");
        // DockerEndpoint: factory under proxykey389 and one invoker, build, at proxykey390.
        startupContext.putValue("proxykey389", recorder.factory("org.keycloak.protocol.docker.DockerEndpoint",(io.quarkus.arc.runtime.BeanContainer) value35));
        startupContext.putValue("proxykey390", recorder.invoker("org.keycloak.protocol.docker.DockerEndpoint$quarkusrestinvoker$build_e8f67f20cdfb9e37ee9382f96a70d38b33818c13"));
        Object value36 = startupContext.getValue("proxykey147");
        // UserInfoEndpoint: factory under proxykey391 and three invokers: the POST form at
        // proxykey392, the GET form at proxykey393 and the preflight at proxykey394.
        startupContext.putValue("proxykey391", recorder.factory("org.keycloak.protocol.oidc.endpoints.UserInfoEndpoint",(io.quarkus.arc.runtime.BeanContainer) value36));
        startupContext.putValue("proxykey392", recorder.invoker("org.keycloak.protocol.oidc.endpoints.UserInfoEndpoint$quarkusrestinvoker$issueUserInfoPost_90b18c79167f23e84ce4b177dcb0c34131a7b027"));
        startupContext.putValue("proxykey393", recorder.invoker("org.keycloak.protocol.oidc.endpoints.UserInfoEndpoint$quarkusrestinvoker$issueUserInfoGet_361b97a7d4023e6ab20a040be6491783be70b05a"));
        startupContext.putValue("proxykey394", recorder.invoker("org.keycloak.protocol.oidc.endpoints.UserInfoEndpoint$quarkusrestinvoker$issueUserInfoPreflight_ea4ab9d06064e63ca1634df8b1aa41accdfdfe47"));
        Object value37 = startupContext.getValue("proxykey147");
        // UserProfileResource: factory under proxykey395 and three invokers, proxykey396 to
        // proxykey398 (getConfiguration, getMetadata, update).
        startupContext.putValue("proxykey395", recorder.factory("org.keycloak.services.resources.admin.UserProfileResource",(io.quarkus.arc.runtime.BeanContainer) value37));
        startupContext.putValue("proxykey396", recorder.invoker("org.keycloak.services.resources.admin.UserProfileResource$quarkusrestinvoker$getConfiguration_4befca6803758bc3a74156a1c73eb48161da3755"));
        startupContext.putValue("proxykey397", recorder.invoker("org.keycloak.services.resources.admin.UserProfileResource$quarkusrestinvoker$getMetadata_281a4a8849270a9f08694a668981afe44bfcc1bb"));
        startupContext.putValue("proxykey398", recorder.invoker("org.keycloak.services.resources.admin.UserProfileResource$quarkusrestinvoker$update_0b18756e503a2c68ab80ca7c7291da9ab9d58a5e"));
        Object value38 = startupContext.getValue("proxykey147");
        // The account-package SessionResource: factory under proxykey399 and four invokers,
        // proxykey400 to proxykey403. Its two logout strings differ only in their suffixes.
        startupContext.putValue("proxykey399", recorder.factory("org.keycloak.services.resources.account.SessionResource",(io.quarkus.arc.runtime.BeanContainer) value38));
        startupContext.putValue("proxykey400", recorder.invoker("org.keycloak.services.resources.account.SessionResource$quarkusrestinvoker$devices_40659d9d668c91e649be5d009b2b31d1710aeffa"));
        startupContext.putValue("proxykey401", recorder.invoker("org.keycloak.services.resources.account.SessionResource$quarkusrestinvoker$toRepresentation_094a1864a3f2ba9aab8a8dc395fad2ff44deb539"));
        startupContext.putValue("proxykey402", recorder.invoker("org.keycloak.services.resources.account.SessionResource$quarkusrestinvoker$logout_c5064fd8686bd5c00faaaa50414a3deba2ca9c8c"));
        startupContext.putValue("proxykey403", recorder.invoker("org.keycloak.services.resources.account.SessionResource$quarkusrestinvoker$logout_85d72baf816527909d6b10d8dec595b9151af53e"));
        Object value39 = startupContext.getValue("proxykey147");
        // UIRealmsResource: factory under proxykey404 and one invoker, getRealms, at proxykey405.
        startupContext.putValue("proxykey404", recorder.factory("org.keycloak.admin.ui.rest.UIRealmsResource",(io.quarkus.arc.runtime.BeanContainer) value39));
        startupContext.putValue("proxykey405", recorder.invoker("org.keycloak.admin.ui.rest.UIRealmsResource$quarkusrestinvoker$getRealms_745701b5bf352a0c4b706263c8967915d50c90c3"));
        Object value40 = startupContext.getValue("proxykey147");
        // ParEndpoint: factory under proxykey406 and one invoker, request, at proxykey407.
        // ParRootEndpoint's request string at proxykey663 has a different suffix.
        startupContext.putValue("proxykey406", recorder.factory("org.keycloak.protocol.oidc.par.endpoints.ParEndpoint",(io.quarkus.arc.runtime.BeanContainer) value40));
        startupContext.putValue("proxykey407", recorder.invoker("org.keycloak.protocol.oidc.par.endpoints.ParEndpoint$quarkusrestinvoker$request_3e6ac449b6152e6bfc51396806381e486b5445e7"));
        Object value41 = startupContext.getValue("proxykey147");
        // PolicyResourceService: factory under proxykey408 and seven invokers, proxykey409 to
        // proxykey415. The same seven strings are stored again at proxykey630 to proxykey636,
        // after the PolicyTypeResourceService factory.
        startupContext.putValue("proxykey408", recorder.factory("org.keycloak.authorization.admin.PolicyResourceService",(io.quarkus.arc.runtime.BeanContainer) value41));
        startupContext.putValue("proxykey409", recorder.invoker("org.keycloak.authorization.admin.PolicyResourceService$quarkusrestinvoker$findById_b490f50deb26e4a961eb97860c0e83586462c170"));
        startupContext.putValue("proxykey410", recorder.invoker("org.keycloak.authorization.admin.PolicyResourceService$quarkusrestinvoker$getAssociatedPolicies_adebc4c5bdad371a7842e340ec1d5f5573127f28"));
        startupContext.putValue("proxykey411", recorder.invoker("org.keycloak.authorization.admin.PolicyResourceService$quarkusrestinvoker$getDependentPolicies_bf08d6e8f924e7d23d3021ad10e6f190d5de6d42"));
        startupContext.putValue("proxykey412", recorder.invoker("org.keycloak.authorization.admin.PolicyResourceService$quarkusrestinvoker$getResources_9918966212a32094af6da2245ec68331ad5001c4"));
        startupContext.putValue("proxykey413", recorder.invoker("org.keycloak.authorization.admin.PolicyResourceService$quarkusrestinvoker$getScopes_157ee7a369ce41413b2ea6d18a5e501c22f0c478"));
        // This delete suffix also appears at proxykey548 under IdentityProviderResource and at
        // proxykey615 under OrganizationResource, so the suffix alone does not pick out one
        // method.
        startupContext.putValue("proxykey414", recorder.invoker("org.keycloak.authorization.admin.PolicyResourceService$quarkusrestinvoker$delete_83095bf2c8be451d4110533999f52feb101a4e96"));
        startupContext.putValue("proxykey415", recorder.invoker("org.keycloak.authorization.admin.PolicyResourceService$quarkusrestinvoker$update_ed7e12bc348e9cbb7352ac6108901a0eeb12c0ec"));
        Object value42 = startupContext.getValue("proxykey147");
        // The factory under proxykey416 names PermissionService in the authorization admin
        // package, while the six strings after it, proxykey417 to proxykey422, all name
        // PolicyService and match proxykey282 to proxykey287 character for character.
        startupContext.putValue("proxykey416", recorder.factory("org.keycloak.authorization.admin.PermissionService",(io.quarkus.arc.runtime.BeanContainer) value42));
        startupContext.putValue("proxykey417", recorder.invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$create_7296dd2ab4ef01cd905fedd826af692648bdf11c"));
        startupContext.putValue("proxykey418", recorder.invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$findAll_ba4e14c645e7055fb3c2eeaec80bc6fd0a467cc4"));
        startupContext.putValue("proxykey419", recorder.invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$findByName_6cebf48c98e6a373477d5ecc5fc101956374d87c"));
        startupContext.putValue("proxykey420", recorder.invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$findPolicyProviders_9e6ac1749a36fb7e347ff7068e203e15950726c6"));
        startupContext.putValue("proxykey421", recorder.invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$getPolicyEvaluateResource_c3bc8598ef6ea599b9a71595cbaade52b7277378"));
        startupContext.putValue("proxykey422", recorder.invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$getResource_9ae6dfd7e94b637a42b07f3ea67a20e63ef73f4a"));
        Object value43 = startupContext.getValue("proxykey147");
        // AccountCredentialResource: factory under proxykey423 and three invokers, proxykey424 to
        // proxykey426 (credentialTypes, removeCredential, setLabel).
        startupContext.putValue("proxykey423", recorder.factory("org.keycloak.services.resources.account.AccountCredentialResource",(io.quarkus.arc.runtime.BeanContainer) value43));
        startupContext.putValue("proxykey424", recorder.invoker("org.keycloak.services.resources.account.AccountCredentialResource$quarkusrestinvoker$credentialTypes_55a9b33a1ba1c7b1fe521666bcd372ac666afd37"));
        startupContext.putValue("proxykey425", recorder.invoker("org.keycloak.services.resources.account.AccountCredentialResource$quarkusrestinvoker$removeCredential_3172d6cd86d4b032f57d010647f0b5f95715195c"));
        startupContext.putValue("proxykey426", recorder.invoker("org.keycloak.services.resources.account.AccountCredentialResource$quarkusrestinvoker$setLabel_212774baedd45555c3024100f30c0641c7fbf278"));
        Object value44 = startupContext.getValue("proxykey147");
        // WorkflowResource: factory under proxykey427 and five invokers, proxykey428 to
        // proxykey432, ending with steps.
        startupContext.putValue("proxykey427", recorder.factory("org.keycloak.workflow.admin.resource.WorkflowResource",(io.quarkus.arc.runtime.BeanContainer) value44));
        startupContext.putValue("proxykey428", recorder.invoker("org.keycloak.workflow.admin.resource.WorkflowResource$quarkusrestinvoker$bind_727e40f887844b4c67dce1d4bc94580a13ac0b38"));
        startupContext.putValue("proxykey429", recorder.invoker("org.keycloak.workflow.admin.resource.WorkflowResource$quarkusrestinvoker$toRepresentation_eebf1835784a6910efcd4c6f9ad362975ef72e7c"));
        startupContext.putValue("proxykey430", recorder.invoker("org.keycloak.workflow.admin.resource.WorkflowResource$quarkusrestinvoker$delete_f29b5a054165f24fede5b78c599650475e2f7133"));
        startupContext.putValue("proxykey431", recorder.invoker("org.keycloak.workflow.admin.resource.WorkflowResource$quarkusrestinvoker$update_deeea8bc8e7252089c82f01d8b2901560940ef42"));
        startupContext.putValue("proxykey432", recorder.invoker("org.keycloak.workflow.admin.resource.WorkflowResource$quarkusrestinvoker$steps_b014efba4cd768651b71d19fa950fae2651d682e"));
        Object value45 = startupContext.getValue("proxykey147");
        // ClientScopesResource: factory under proxykey433 and three invokers, proxykey434 to
        // proxykey436.
        startupContext.putValue("proxykey433", recorder.factory("org.keycloak.services.resources.admin.ClientScopesResource",(io.quarkus.arc.runtime.BeanContainer) value45));
        startupContext.putValue("proxykey434", recorder.invoker("org.keycloak.services.resources.admin.ClientScopesResource$quarkusrestinvoker$createClientScope_71af9823f4afa36cad8f5ec973628680019621e6"));
        startupContext.putValue("proxykey435", recorder.invoker("org.keycloak.services.resources.admin.ClientScopesResource$quarkusrestinvoker$getClientScopes_a24a829a3181eea4054cade3e93fd5293c10826c"));
        startupContext.putValue("proxykey436", recorder.invoker("org.keycloak.services.resources.admin.ClientScopesResource$quarkusrestinvoker$getClientScope_503976ba9bc5de712c74d2b023721657bba66898"));
        Object value46 = startupContext.getValue("proxykey147");
        // ClearRealmCacheResource: factory under proxykey437 and one invoker, clearRealmCache, at
        // proxykey438.
        startupContext.putValue("proxykey437", recorder.factory("org.keycloak.services.resources.admin.ClearRealmCacheResource",(io.quarkus.arc.runtime.BeanContainer) value46));
        startupContext.putValue("proxykey438", recorder.invoker("org.keycloak.services.resources.admin.ClearRealmCacheResource$quarkusrestinvoker$clearRealmCache_bdd80f91481dafeafe0eda5402432bb20bad01de"));
        Object value47 = startupContext.getValue("proxykey147");
        // ClientRoleMappingsResource: factory under proxykey439 and five invokers, proxykey440 to
        // proxykey444.
        startupContext.putValue("proxykey439", recorder.factory("org.keycloak.services.resources.admin.ClientRoleMappingsResource",(io.quarkus.arc.runtime.BeanContainer) value47));
        startupContext.putValue("proxykey440", recorder.invoker("org.keycloak.services.resources.admin.ClientRoleMappingsResource$quarkusrestinvoker$addClientRoleMapping_c5389afe02b06ac585ad19a35deb0b67c129e25f"));
        startupContext.putValue("proxykey441", recorder.invoker("org.keycloak.services.resources.admin.ClientRoleMappingsResource$quarkusrestinvoker$getAvailableClientRoleMappings_11c79af9f97d7ec4c8adb356d3099b68fb4bc690"));
        startupContext.putValue("proxykey442", recorder.invoker("org.keycloak.services.resources.admin.ClientRoleMappingsResource$quarkusrestinvoker$getClientRoleMappings_3277a69706c5a0c5a2069778b4ea18de7dd24e7d"));
        startupContext.putValue("proxykey443", recorder.invoker("org.keycloak.services.resources.admin.ClientRoleMappingsResource$quarkusrestinvoker$getCompositeClientRoleMappings_9f415ca5844e279be6376b9bdbd0b4a00f9e431f"));
        startupContext.putValue("proxykey444", recorder.invoker("org.keycloak.services.resources.admin.ClientRoleMappingsResource$quarkusrestinvoker$deleteClientRoleMapping_159c2c91a6ab8f117872d282d7ca5d8f71d75b04"));
        Object value48 = startupContext.getValue("proxykey147");
        // CibaRootEndpoint: factory under proxykey445, then authenticate at proxykey446 and
        // authorize at proxykey447.
        startupContext.putValue("proxykey445", recorder.factory("org.keycloak.protocol.oidc.grants.ciba.endpoints.CibaRootEndpoint",(io.quarkus.arc.runtime.BeanContainer) value48));
        startupContext.putValue("proxykey446", recorder.invoker("org.keycloak.protocol.oidc.grants.ciba.endpoints.CibaRootEndpoint$quarkusrestinvoker$authenticate_cdc2e07505826946d8bec3863d1296de72b17751"));
        startupContext.putValue("proxykey447", recorder.invoker("org.keycloak.protocol.oidc.grants.ciba.endpoints.CibaRootEndpoint$quarkusrestinvoker$authorize_16bd6ed9ae406e891c88f65430da5165fa381965"));
        Object value49 = startupContext.getValue("proxykey147");
        // AvailableEventListenersResource: factory under proxykey448 and one invoker at
        // proxykey449.
        startupContext.putValue("proxykey448", recorder.factory("org.keycloak.admin.ui.rest.AvailableEventListenersResource",(io.quarkus.arc.runtime.BeanContainer) value49));
        startupContext.putValue("proxykey449", recorder.invoker("org.keycloak.admin.ui.rest.AvailableEventListenersResource$quarkusrestinvoker$listAvailableEventListeners_8dded4a173261dd65ec2be9639efd92eeb0391c2"));
        Object value50 = startupContext.getValue("proxykey147");
        // GroupResource: factory under proxykey450, but only three of its invokers, proxykey451 to
        // proxykey453, are stored here. The rest, proxykey454 to proxykey459, come at the start of
        // deploy_1 with no new factory.
        startupContext.putValue("proxykey450", recorder.factory("org.keycloak.services.resources.admin.GroupResource",(io.quarkus.arc.runtime.BeanContainer) value50));
        startupContext.putValue("proxykey451", recorder.invoker("org.keycloak.services.resources.admin.GroupResource$quarkusrestinvoker$addChild_086cbc07934f0bd65bdc70546380deba04b26ff0"));
        startupContext.putValue("proxykey452", recorder.invoker("org.keycloak.services.resources.admin.GroupResource$quarkusrestinvoker$getGroup_5289c2d191ffb1461f694cd51637f308e2902cab"));
        // This getManagementPermissions string is stored again at proxykey543 under
        // IdentityProviderResource and at proxykey791 under ClientResource. The suffix is the same
        // in all three, and only the class part differs.
        startupContext.putValue("proxykey453", recorder.invoker("org.keycloak.services.resources.admin.GroupResource$quarkusrestinvoker$getManagementPermissions_b24e12396765ddf0227c3e87bd0f349a257b683f"));
        // Runs after every put in this method, so deploy_1 and deploy_2 can find the recorder only
        // once deploy_0 has returned normally. Had an earlier line thrown, this slot would stay
        // null.
        holders[0] = recorder;
    }

    /**
     * Stores endpoint invokers and resource factories under numbered proxy keys,
     * using the recorder in {@code args[0]} and the bean container stored under
     * "proxykey147".
     */
    public void deploy_1(StartupContext startupContext, Object[] args) {
        // Picks up GroupResource where deploy_0 stopped. Its factory is already stored at
        // proxykey450, and these six invokers, proxykey454 to proxykey459, complete it. args[0] is
        // cast on every put, so a holder that is not a ResteasyReactiveRecorder fails here with
        // ClassCastException before proxykey454 is stored.
        startupContext.putValue("proxykey454",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.GroupResource$quarkusrestinvoker$getMembers_cf94e8929328ffab8f55102e1c761d63caba144c"));

        startupContext.putValue("proxykey455",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.GroupResource$quarkusrestinvoker$getSubGroups_1a32af7644b16c1a98ce2f59fb47e583dadbc46b"));

        startupContext.putValue("proxykey456",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.GroupResource$quarkusrestinvoker$deleteGroup_b9efd2dc930d19e5afcedbdb02c81d651c36d26f"));

        // This setManagementPermissionsEnabled string is stored again at proxykey550 under
        // IdentityProviderResource and at proxykey805 under ClientResource, with the same suffix
        // each time.
        startupContext.putValue("proxykey457",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.GroupResource$quarkusrestinvoker$setManagementPermissionsEnabled_cecbc4aa04a08859769bd9db66cd4e43b3c6964d"));

        startupContext.putValue("proxykey458",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.GroupResource$quarkusrestinvoker$updateGroup_4b31bac385b5efc88070e8ded72e31f4ac048330"));

        // The getRoleMappings string with this suffix also appears at proxykey762 under
        // UserResource.
        startupContext.putValue("proxykey459",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.GroupResource$quarkusrestinvoker$getRoleMappings_47a681a3a8696cd63c324db56b7b0a9d8fb7a5e4"));

        // One local, object, serves every container read in this method. It is reassigned just
        // before each factory call, so each factory receives the value read immediately before it.
        // Reading into a fresh local each time, as deploy_0 does, would behave the same.
        Object object = startupContext.getValue("proxykey147");

        // The admin-package AuthenticationManagementResource: factory under proxykey460 and
        // thirty-nine invokers, proxykey461 to proxykey499. A class with the same simple name in
        // the admin UI package gets its own factory at proxykey776.
        startupContext.putValue("proxykey460",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource",
                                (BeanContainer) object));

        startupContext.putValue("proxykey461",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$addExecution_e0606454d0aacff748c2d891f08a00775ec74c75"));

        startupContext.putValue("proxykey462",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$addExecutionFlow_eeac06e0b99fc83e60e70c418bda1d7b7fc71d40"));

        startupContext.putValue("proxykey463",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$addExecutionToFlow_dd461e577696029ee4232ad7457462b19a7dad6d"));

        startupContext.putValue("proxykey464",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$copy_134871e0ce9787d998c9a6dffd8f45e866fb2bf7"));

        startupContext.putValue("proxykey465",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$createAuthenticatorConfig_9bc2b77f588491e6145be62601dff8fad58959c4"));

        startupContext.putValue("proxykey466",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$createFlow_644149a5c0df4b21e557f00244f6657303333168"));

        // lowerPriority and raisePriority, at proxykey467 and proxykey470, each have a
        // RequiredAction counterpart right after them, at proxykey468 and proxykey471. These are
        // separate strings with separate suffixes.
        startupContext.putValue("proxykey467",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$lowerPriority_a764e6de872e4acbb8fab46d066c43d78054d6af"));

        startupContext.putValue("proxykey468",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$lowerRequiredActionPriority_ca071823f7b33be2d7cc6d45819438a96b649214"));

        startupContext.putValue("proxykey469",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$newExecutionConfig_a801fdd2014cafbe3060f6c89bc9d4704fe956d4"));

        startupContext.putValue("proxykey470",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$raisePriority_3283c9a4d6b5a64c53159979a99115a93bafa2cb"));

        startupContext.putValue("proxykey471",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$raiseRequiredActionPriority_fca7460011107e90693bddf82d19704fc727e13b"));

        startupContext.putValue("proxykey472",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$registerRequiredAction_fdcd4ffcafa2e2b2cffabdbdbcb432709c1f2bd4"));

        // getAuthenticatorConfig appears twice, at proxykey473 and proxykey474, and only the
        // suffixes differ.
        startupContext.putValue("proxykey473",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getAuthenticatorConfig_59f17dd928642373577768b6df80e49766e4031a"));

        startupContext.putValue("proxykey474",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getAuthenticatorConfig_f5e7560c895e7a6c8d953cceafa3fbbeb8017a37"));

        startupContext.putValue("proxykey475",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getAuthenticatorConfigDescription_87e6fdb6f119de260379432a721065144d47bd34"));

        startupContext.putValue("proxykey476",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getAuthenticatorProviders_e360561f42b982acdd4c6795472a5a2d8d76903f"));

        startupContext.putValue("proxykey477",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getClientAuthenticatorProviders_67934a084715ee4c7735ca61155f1fe396eec95f"));

        startupContext.putValue("proxykey478",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getExecution_29038df2bdbd5f4b68446403f061036a98b99395"));

        startupContext.putValue("proxykey479",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getExecutions_318b6e59a333543123b318c4ae9f199cf7215319"));

        startupContext.putValue("proxykey480",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getFlow_7a1251aa046b6de0bc97cacae27181277f70f3f3"));

        startupContext.putValue("proxykey481",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getFlows_21c00cbd1c15e6de480521297b63e0f46c3387e8"));

        startupContext.putValue("proxykey482",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getFormActionProviders_07c3359a5c7dc8f6a488e651219c75fa266e8f29"));

        startupContext.putValue("proxykey483",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getFormProviders_5d886f488505ac9363fe0ce433fff5f8330ebb0e"));

        startupContext.putValue("proxykey484",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getPerClientConfigDescription_938e3e1112917b7348b98f29b4c0d76cc9e2314c"));

        startupContext.putValue("proxykey485",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getRequiredAction_b26c312f0b128bc0799c35ae2f7441f9217e4f06"));

        startupContext.putValue("proxykey486",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getRequiredActionConfig_af638d7f22eb0fe15bf161c04f3943c998b634a3"));

        startupContext.putValue("proxykey487",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getRequiredActionConfigDescription_1897b236b71b0442ba88db8a4f2ef23198ff88a0"));

        // The getRequiredActions string with this suffix is stored again at proxykey777, under the
        // admin UI AuthenticationManagementResource.
        startupContext.putValue("proxykey488",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getRequiredActions_f5756724b974f32402067afc78cf8a1aa2937a96"));

        startupContext.putValue("proxykey489",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$getUnregisteredRequiredActions_0b9051ec682d9856f7a2fd524f7ae7ec1a44b5a3"));

        startupContext.putValue("proxykey490",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$deleteFlow_a7883aa70a59d2c4224cc93a66876653fce2a0c4"));

        startupContext.putValue("proxykey491",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$removeAuthenticatorConfig_b55e913da9ebbaf09e5c0f5e76291feb624383b1"));

        startupContext.putValue("proxykey492",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$removeExecution_4bc6c5b32cf7c1a92becb513e0f46bf95b2efeda"));

        startupContext.putValue("proxykey493",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$removeRequiredAction_69038867413094db2133df80301b61b22891471e"));

        startupContext.putValue("proxykey494",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$removeRequiredActionConfig_c8eb58da048b18e391de96938d77acb08e80a9c9"));

        startupContext.putValue("proxykey495",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$updateAuthenticatorConfig_9739b84885304ca641fd3479ee4490d9fed2d4f2"));

        startupContext.putValue("proxykey496",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$updateExecutions_7399c48fc100748bc278d81c8140b7ca8812519c"));

        startupContext.putValue("proxykey497",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$updateFlow_d5b198e100eceab9c9309523c0f72774601586fb"));

        startupContext.putValue("proxykey498",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$updateRequiredAction_ba9408e453e7977002acc26b3043dcf21a8e4992"));

        // Last invoker of this class, at proxykey499. Thirty-nine invokers follow one factory, so
        // the keys moved from proxykey460 to proxykey499.
        startupContext.putValue("proxykey499",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$updateRequiredActionConfig_c2da20aa28be9cc0b49292d73b4289af032c57c2"));

        // Re-read before the next factory. No put in this class targets proxykey147, so the value
        // does not change between reads within one deploy.
        object = startupContext.getValue("proxykey147");

        // AuthorizationEndpoint: factory under proxykey500 and three invokers, proxykey501 to
        // proxykey503 (buildPost, buildGet, authorizeDevice).
        startupContext.putValue("proxykey500",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.protocol.oidc.endpoints.AuthorizationEndpoint",
                                (BeanContainer) object));

        startupContext.putValue("proxykey501",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.oidc.endpoints.AuthorizationEndpoint$quarkusrestinvoker$buildPost_df3222c6b897f6cb31787df53cba83d78c5893b9"));

        startupContext.putValue("proxykey502",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.oidc.endpoints.AuthorizationEndpoint$quarkusrestinvoker$buildGet_6f60a9d6a638ecbdbc87e15ef419b51708795641"));

        startupContext.putValue("proxykey503",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.oidc.endpoints.AuthorizationEndpoint$quarkusrestinvoker$authorizeDevice_43a7387639acf2940dec8f233183f7bcb5b7edae"));

        object = startupContext.getValue("proxykey147");

        // EffectiveRoleMappingResource: factory under proxykey504 and five invokers, proxykey505
        // to proxykey509, one for each composite listing.
        startupContext.putValue("proxykey504",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.admin.ui.rest.EffectiveRoleMappingResource",
                                (BeanContainer) object));

        startupContext.putValue("proxykey505",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.admin.ui.rest.EffectiveRoleMappingResource$quarkusrestinvoker$listCompositeClientScopeRoleMappings_07e9f82abb691e532b581693136ec8821baabb55"));

        startupContext.putValue("proxykey506",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.admin.ui.rest.EffectiveRoleMappingResource$quarkusrestinvoker$listCompositeClientsRoleMappings_776214158b686ad5acdd6428dedafc99d8e086c2"));

        startupContext.putValue("proxykey507",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.admin.ui.rest.EffectiveRoleMappingResource$quarkusrestinvoker$listCompositeGroupsRoleMappings_78092c4a650802151f8240da63c9303e242719b1"));

        startupContext.putValue("proxykey508",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.admin.ui.rest.EffectiveRoleMappingResource$quarkusrestinvoker$listCompositeRealmRoleMappings_fd44f6fe1dec4c1e7e77c1a12529f7f4f44bedf2"));

        startupContext.putValue("proxykey509",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.admin.ui.rest.EffectiveRoleMappingResource$quarkusrestinvoker$listCompositeUsersRoleMappings_4223fe7a34e832da4bf357d4fe4915f3a1ffecb6"));

        object = startupContext.getValue("proxykey147");

        // OIDCLoginProtocolService: factory under proxykey510 and thirteen invokers, proxykey511
        // to proxykey523, from certs through token.
        startupContext.putValue("proxykey510",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.protocol.oidc.OIDCLoginProtocolService",
                                (BeanContainer) object));

        startupContext.putValue("proxykey511",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.oidc.OIDCLoginProtocolService$quarkusrestinvoker$certs_f38c2221eec4b8d7e2ec6f06c99ffa4863ae9ed9"));

        startupContext.putValue("proxykey512",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.oidc.OIDCLoginProtocolService$quarkusrestinvoker$installedAppUrnCallback_413479b113ab522607499e81b4c38780c9a7f7f9"));

        startupContext.putValue("proxykey513",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.oidc.OIDCLoginProtocolService$quarkusrestinvoker$getVersionPreflight_589967c4cdf6869a57b3e0f3a92d5e0a3972cf52"));

        // The auth string with this suffix is also stored at proxykey658 under
        // DockerV2LoginProtocolService.
        startupContext.putValue("proxykey514",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.oidc.OIDCLoginProtocolService$quarkusrestinvoker$auth_dfb03913c17b0292d4ead378b1ed31218d439bcd"));

        startupContext.putValue("proxykey515",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.oidc.OIDCLoginProtocolService$quarkusrestinvoker$forgotCredentialsPage_8ddeb636167d6079422b00bb56dc63819af6ecc2"));

        // This getLoginStatusIframe string's suffix differs from the one LoginStatusIframeEndpoint
        // uses at proxykey627.
        startupContext.putValue("proxykey516",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.oidc.OIDCLoginProtocolService$quarkusrestinvoker$getLoginStatusIframe_a7a83f36d19968e096868ea547c42385f091f155"));

        startupContext.putValue("proxykey517",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.oidc.OIDCLoginProtocolService$quarkusrestinvoker$issueUserInfo_505dea3cf645f7ca51b76b45db585ad9d4e69d00"));

        startupContext.putValue("proxykey518",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.oidc.OIDCLoginProtocolService$quarkusrestinvoker$logout_923a4bb3034469600faf0ec330d1f2c068dbb728"));

        startupContext.putValue("proxykey519",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.oidc.OIDCLoginProtocolService$quarkusrestinvoker$registrations_fdca0a64ba2b6e70444193bf9e5275957f74ffc2"));

        startupContext.putValue("proxykey520",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.oidc.OIDCLoginProtocolService$quarkusrestinvoker$resolveExtension_c5e859a7f69af847696c407959ea94507e2eedca"));

        startupContext.putValue("proxykey521",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.oidc.OIDCLoginProtocolService$quarkusrestinvoker$revoke_b7c9ab9a04d471bdc516a684c300ec9dc82175e2"));

        startupContext.putValue("proxykey522",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.oidc.OIDCLoginProtocolService$quarkusrestinvoker$thirdPartyCookiesCheck_b96300a69b73da122af1aa4cca9055402ac3c8df"));

        startupContext.putValue("proxykey523",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.oidc.OIDCLoginProtocolService$quarkusrestinvoker$token_1c4b8129cb4d4f94d455598ec4a583520f44fa8e"));

        object = startupContext.getValue("proxykey147");

        // RealmsAdminResource gets its own factory here, under proxykey524. The three strings
        // after it, proxykey525 to proxykey527, are the same ones already stored at proxykey298 to
        // proxykey300 after the preflight class's factory.
        startupContext.putValue("proxykey524",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.services.resources.admin.RealmsAdminResource",
                                (BeanContainer) object));

        startupContext.putValue("proxykey525",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.RealmsAdminResource$quarkusrestinvoker$importRealm_37a293e60e353619b43f3749caba299f4851581f"));

        startupContext.putValue("proxykey526",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.RealmsAdminResource$quarkusrestinvoker$getRealms_7e3d9269af2c05e4f2083489e1eac84040a961af"));

        startupContext.putValue("proxykey527",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.RealmsAdminResource$quarkusrestinvoker$getRealmAdmin_ae16b3615f3863e1601864ee53c6d1785644e290"));

        object = startupContext.getValue("proxykey147");

        // TokenEndpoint: factory under proxykey528 and three invokers, proxykey529 to proxykey531.
        startupContext.putValue("proxykey528",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.protocol.oidc.endpoints.TokenEndpoint",
                                (BeanContainer) object));

        startupContext.putValue("proxykey529",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.oidc.endpoints.TokenEndpoint$quarkusrestinvoker$processGrantRequest_3903cccf0670c489ab77dc2ba1ba757573ec6d78"));

        // This preflight string's suffix recurs at proxykey766 under TokenRevocationEndpoint and
        // at proxykey921 under DeviceEndpoint.
        startupContext.putValue("proxykey530",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.oidc.endpoints.TokenEndpoint$quarkusrestinvoker$preflight_50ed02c30f8c84de534e7cc565c93eb0e924b77a"));

        startupContext.putValue("proxykey531",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.oidc.endpoints.TokenEndpoint$quarkusrestinvoker$introspect_92556d7c393dd8c10519530e9fce68c09c47d16a"));

        object = startupContext.getValue("proxykey147");

        // The account-package CorsPreflightService: factory under proxykey532 and one invoker at
        // proxykey533. Its suffix is also used by AdminCorsPreflightService at proxykey931.
        startupContext.putValue("proxykey532",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.services.resources.account.CorsPreflightService",
                                (BeanContainer) object));

        startupContext.putValue("proxykey533",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.account.CorsPreflightService$quarkusrestinvoker$preflight_71fd327789ef988864853c604d15b1146539f226"));

        object = startupContext.getValue("proxykey147");

        // OID4VCIssuerEndpoint: factory under proxykey534 and four invokers, proxykey535 to
        // proxykey538.
        startupContext.putValue("proxykey534",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.protocol.oid4vc.issuance.OID4VCIssuerEndpoint",
                                (BeanContainer) object));

        startupContext.putValue("proxykey535",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.oid4vc.issuance.OID4VCIssuerEndpoint$quarkusrestinvoker$getCNonce_9532126dd8a001e8f54fe026e6ca28e819b3304f"));

        startupContext.putValue("proxykey536",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.oid4vc.issuance.OID4VCIssuerEndpoint$quarkusrestinvoker$requestCredential_87a0478bbda8200bde8b9c5f86010949e9b5f428"));

        startupContext.putValue("proxykey537",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.oid4vc.issuance.OID4VCIssuerEndpoint$quarkusrestinvoker$getCredentialOffer_9d35e2a8997d5fedc577ff658692962c05495073"));

        startupContext.putValue("proxykey538",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.oid4vc.issuance.OID4VCIssuerEndpoint$quarkusrestinvoker$getCredentialOfferURI_3aa4d2afabc5314c077c8da7d60f42b675f9e673"));

        object = startupContext.getValue("proxykey147");

        // IdentityProviderResource: factory under proxykey539 and thirteen invokers, proxykey540
        // to proxykey552.
        startupContext.putValue("proxykey539",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.services.resources.admin.IdentityProviderResource",
                                (BeanContainer) object));

        startupContext.putValue("proxykey540",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$addMapper_43385fab5358dc28423883c7786e77a476dd40c7"));

        startupContext.putValue("proxykey541",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$export_4d266dd4b7518e23a13486d380a8afb8e6268507"));

        startupContext.putValue("proxykey542",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$getIdentityProvider_e703ea9cb15f0d6992360414128872aeed35a3b5"));

        startupContext.putValue("proxykey543",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$getManagementPermissions_b24e12396765ddf0227c3e87bd0f349a257b683f"));

        startupContext.putValue("proxykey544",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$getMapperById_391d2eb750b6dbc63491ed31fd28c400c76e059d"));

        startupContext.putValue("proxykey545",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$getMapperTypes_0caa651eb5fa6c90615931fcd8efd6964d7cae3c"));

        startupContext.putValue("proxykey546",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$getMappers_8223835fcfb20a1109dc7c154ddcd5f1ea47c1af"));

        startupContext.putValue("proxykey547",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$reloadKeys_29acde96cd543a9a542c849b61c43afed5b07932"));

        // delete appears twice, at proxykey548 and proxykey549, and update twice, at proxykey551
        // and proxykey552, each pair separated only by suffix.
        startupContext.putValue("proxykey548",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$delete_83095bf2c8be451d4110533999f52feb101a4e96"));

        startupContext.putValue("proxykey549",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$delete_8817945a3a340aae065e214c5c378ac2e7267064"));

        startupContext.putValue("proxykey550",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$setManagementPermissionsEnabled_cecbc4aa04a08859769bd9db66cd4e43b3c6964d"));

        startupContext.putValue("proxykey551",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$update_844573966d8dd88d1913045904c37941cf9bf670"));

        startupContext.putValue("proxykey552",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.IdentityProviderResource$quarkusrestinvoker$update_2836941456d441763d893d8a84f1c89abd2b7113"));

        object = startupContext.getValue("proxykey147");

        // ThirdPartyCookiesIframeEndpoint: factory under proxykey553, then step1 at proxykey554
        // and step2 at proxykey555.
        startupContext.putValue("proxykey553",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.protocol.oidc.endpoints.ThirdPartyCookiesIframeEndpoint",
                                (BeanContainer) object));

        startupContext.putValue("proxykey554",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.oidc.endpoints.ThirdPartyCookiesIframeEndpoint$quarkusrestinvoker$step1_5bed993113571776d884686c9cf3e372768a1153"));

        startupContext.putValue("proxykey555",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.oidc.endpoints.ThirdPartyCookiesIframeEndpoint$quarkusrestinvoker$step2_4a07913857c9eb77b1b3a9f826835051bc65c196"));

        object = startupContext.getValue("proxykey147");

        // The factory under proxykey556 names SamlEcpProfileService, but the six strings that
        // follow, proxykey557 to proxykey562, name SamlService and are identical to proxykey302 to
        // proxykey307.
        startupContext.putValue("proxykey556",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.protocol.saml.profile.ecp.SamlEcpProfileService",
                                (BeanContainer) object));

        startupContext.putValue("proxykey557",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.saml.SamlService$quarkusrestinvoker$artifactResolutionService_9084536f42b7a1f85d032e06ff1100963c848103"));

        startupContext.putValue("proxykey558",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.saml.SamlService$quarkusrestinvoker$postBinding_ed9d1a96d654c6ef7a236d23262333ab78edb5a9"));

        startupContext.putValue("proxykey559",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.saml.SamlService$quarkusrestinvoker$soapBinding_915bd7b944ea569583fc4cb342540676bfe03d79"));

        startupContext.putValue("proxykey560",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.saml.SamlService$quarkusrestinvoker$getDescriptor_0d5c1d2c5838ecc30ad471c28ac1157c5d0e8fb0"));

        startupContext.putValue("proxykey561",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.saml.SamlService$quarkusrestinvoker$idpInitiatedSSO_2a5df9daa3031262eec0f6329e0c468cfd99823d"));

        startupContext.putValue("proxykey562",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.saml.SamlService$quarkusrestinvoker$redirectBinding_27a6026811cb340daf60c346192746e5538eb7a0"));

        object = startupContext.getValue("proxykey147");

        // LinkedAccountsResource: factory under proxykey563 and three invokers, proxykey564 to
        // proxykey566. Its linkedAccounts string has a different suffix from AccountRestService's
        // at proxykey355.
        startupContext.putValue("proxykey563",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.services.resources.account.LinkedAccountsResource",
                                (BeanContainer) object));

        startupContext.putValue("proxykey564",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.account.LinkedAccountsResource$quarkusrestinvoker$buildLinkedAccountURI_8df56f11082a9a8e4f8fe915c85fef8e1454db2e"));

        startupContext.putValue("proxykey565",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.account.LinkedAccountsResource$quarkusrestinvoker$linkedAccounts_afde80d2c319daed90847b2d4d3c75a05e315a8b"));

        startupContext.putValue("proxykey566",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.account.LinkedAccountsResource$quarkusrestinvoker$removeLinkedAccount_d8bbd5c74f9fbb7825ee3fef0f0ba056c93afad1"));

        object = startupContext.getValue("proxykey147");

        // ResourceSetService: factory under proxykey567 and nine invokers, proxykey568 to
        // proxykey576.
        startupContext.putValue("proxykey567",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.authorization.admin.ResourceSetService",
                                (BeanContainer) object));

        startupContext.putValue("proxykey568",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.admin.ResourceSetService$quarkusrestinvoker$createPost_a9d5aa3c90e992c8b1de3d77eaa00de4132a56db"));

        // The two find strings here, proxykey569 and proxykey570, differ by suffix. The first
        // suffix also appears under ScopeService at proxykey709, and the second under the
        // protection ResourceService at proxykey597.
        startupContext.putValue("proxykey569",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.admin.ResourceSetService$quarkusrestinvoker$find_34749433b692a9d6b27a8d89772aa3e559c60902"));

        startupContext.putValue("proxykey570",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.admin.ResourceSetService$quarkusrestinvoker$find_9c4b80087f4f6a28f58fe55abba305e9f09ccb9f"));

        startupContext.putValue("proxykey571",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.admin.ResourceSetService$quarkusrestinvoker$findById_17eb3b94bd0a13d8bfd0c661ee891f8d5e39a63c"));

        startupContext.putValue("proxykey572",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.admin.ResourceSetService$quarkusrestinvoker$getAttributes_81a5d69cb111912920261d5db3366e5c1b0ff65a"));

        startupContext.putValue("proxykey573",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.admin.ResourceSetService$quarkusrestinvoker$getPermissions_befdde14c14ffe43c2757904362662322ded54cd"));

        startupContext.putValue("proxykey574",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.admin.ResourceSetService$quarkusrestinvoker$getScopes_67264a215e4818d0726db88c4eacd7fddec9f9b3"));

        startupContext.putValue("proxykey575",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.admin.ResourceSetService$quarkusrestinvoker$delete_6faa4dcd32124bd15cc68fff078a6c88dee24ca0"));

        startupContext.putValue("proxykey576",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.admin.ResourceSetService$quarkusrestinvoker$update_8d5010ec83782ab3e3e04331d4439b0ef439d2fd"));

        object = startupContext.getValue("proxykey147");

        // ClientInitialAccessResource: factory under proxykey577 and three invokers, proxykey578
        // to proxykey580 (create, list, delete).
        startupContext.putValue("proxykey577",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.services.resources.admin.ClientInitialAccessResource",
                                (BeanContainer) object));

        startupContext.putValue("proxykey578",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.ClientInitialAccessResource$quarkusrestinvoker$create_907b21474a778712d98ae65e71023b3d78e44407"));

        startupContext.putValue("proxykey579",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.ClientInitialAccessResource$quarkusrestinvoker$list_3b9ab20ef3ecfa925cda67b8b89dcac800179e14"));

        startupContext.putValue("proxykey580",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.ClientInitialAccessResource$quarkusrestinvoker$delete_d3cbf8b9a5268f7ff27d347b1857f0af37d4a7e1"));

        object = startupContext.getValue("proxykey147");

        // ClientScopeEvaluateScopeMappingsResource: factory under proxykey581, then the granted
        // and not-granted mapping invokers at proxykey582 and proxykey583.
        startupContext.putValue("proxykey581",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.services.resources.admin.ClientScopeEvaluateScopeMappingsResource",
                                (BeanContainer) object));

        startupContext.putValue("proxykey582",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.ClientScopeEvaluateScopeMappingsResource$quarkusrestinvoker$getGrantedScopeMappings_318574ac5c9736a10371e2b3a2ac7354fe5dd437"));

        startupContext.putValue("proxykey583",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.ClientScopeEvaluateScopeMappingsResource$quarkusrestinvoker$getNotGrantedScopeMappings_a1008f4ed590a584eeac76cd90036e51e98f83b1"));

        object = startupContext.getValue("proxykey147");

        // ScopeMappedClientResource: factory under proxykey584 and five invokers, proxykey585 to
        // proxykey589.
        startupContext.putValue("proxykey584",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.services.resources.admin.ScopeMappedClientResource",
                                (BeanContainer) object));

        startupContext.putValue("proxykey585",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.ScopeMappedClientResource$quarkusrestinvoker$addClientScopeMapping_abd5b0b9fa6bb279a59d8ca5de5f7ab6cef46ef2"));

        startupContext.putValue("proxykey586",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.ScopeMappedClientResource$quarkusrestinvoker$getAvailableClientScopeMappings_12cf9fcae8a175e108250f6ba7f571c8ed27f0bb"));

        startupContext.putValue("proxykey587",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.ScopeMappedClientResource$quarkusrestinvoker$getClientScopeMappings_5e02510304a1b7baaceae397d461f6f7a6d30b33"));

        startupContext.putValue("proxykey588",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.ScopeMappedClientResource$quarkusrestinvoker$getCompositeClientScopeMappings_0048ff02a3fc418c0d06d671f87ec7db599c56bb"));

        startupContext.putValue("proxykey589",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.ScopeMappedClientResource$quarkusrestinvoker$deleteClientScopeMapping_c7c6e11412fe502b432c8742a6bd354a3d267931"));

        object = startupContext.getValue("proxykey147");

        // GroupsResource: factory under proxykey590 and four invokers, proxykey591 to proxykey594.
        startupContext.putValue("proxykey590",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.services.resources.admin.GroupsResource",
                                (BeanContainer) object));

        startupContext.putValue("proxykey591",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.GroupsResource$quarkusrestinvoker$addTopLevelGroup_0d9585ed4d8273136270407bd8e1254e1843582b"));

        startupContext.putValue("proxykey592",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.GroupsResource$quarkusrestinvoker$getGroupCount_b53775550035f774f6bc64cf6e8d4a9d2f034715"));

        startupContext.putValue("proxykey593",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.GroupsResource$quarkusrestinvoker$getGroups_d2751a66ac8d1e0caaf45e949eca05a03a650d0b"));

        startupContext.putValue("proxykey594",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.GroupsResource$quarkusrestinvoker$getGroupById_ea66864215424d40de86193396a8134ca560b9e0"));

        object = startupContext.getValue("proxykey147");

        // ResourceService in the protection package: factory under proxykey595 and five invokers,
        // proxykey596 to proxykey600. A different ResourceService, in the account package, gets
        // its factory at proxykey813.
        startupContext.putValue("proxykey595",
                ((ResteasyReactiveRecorder) args[0])
                        .factory("org.keycloak.authorization.protection.resource.ResourceService",
                                (BeanContainer) object));

        startupContext.putValue("proxykey596",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.protection.resource.ResourceService$quarkusrestinvoker$create_922e3d9a6ab721fd301de485ad3919332949d092"));

        startupContext.putValue("proxykey597",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.protection.resource.ResourceService$quarkusrestinvoker$find_9c4b80087f4f6a28f58fe55abba305e9f09ccb9f"));

        startupContext.putValue("proxykey598",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.protection.resource.ResourceService$quarkusrestinvoker$findById_511e08149131847065afb7a05b1a58fbfcf6d8aa"));

        startupContext.putValue("proxykey599",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.protection.resource.ResourceService$quarkusrestinvoker$delete_a6108efe35f6ea8b34b2283d4f8c339e0182bd77"));

        startupContext.putValue("proxykey600",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.protection.resource.ResourceService$quarkusrestinvoker$update_3bf4715df0658b9baa77f86ebc6617ed3d1d2bda"));

        object = startupContext.getValue("proxykey147");

        // ClientRegistrationService: factory under proxykey601 and one invoker, provider, at
        // proxykey602.
        startupContext.putValue("proxykey601",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.services.clientregistration.ClientRegistrationService",
                                (BeanContainer) object));

        startupContext.putValue("proxykey602",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.clientregistration.ClientRegistrationService$quarkusrestinvoker$provider_25c45de2f42b4070d5f5b582a400dcd379628af9"));

        object = startupContext.getValue("proxykey147");

        // UserStorageProviderResource: factory under proxykey603 and five invokers, proxykey604 to
        // proxykey608.
        startupContext.putValue("proxykey603",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.services.resources.admin.UserStorageProviderResource",
                                (BeanContainer) object));

        startupContext.putValue("proxykey604",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.UserStorageProviderResource$quarkusrestinvoker$removeImportedUsers_3ee7315717a496b016ac07633701c69e54422609"));

        startupContext.putValue("proxykey605",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.UserStorageProviderResource$quarkusrestinvoker$syncMapperData_f724c7541f4e59ad0d3d82a3a04932d6f72fa636"));

        startupContext.putValue("proxykey606",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.UserStorageProviderResource$quarkusrestinvoker$syncUsers_ade8cb98786f62cb0c527ed5ce2a427cd834734f"));

        startupContext.putValue("proxykey607",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.UserStorageProviderResource$quarkusrestinvoker$unlinkUsers_1e6d25ef8298e93ae4bd2a01dcd80772ce04cf95"));

        startupContext.putValue("proxykey608",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.UserStorageProviderResource$quarkusrestinvoker$getSimpleName_659c5c9743ccd6a92327847490d9b98a886a6cac"));

        object = startupContext.getValue("proxykey147");

        // The factory at proxykey609 names a nested class, written with a '$' between outer and
        // inner name, as in Java binary class names. Of the three invokers after it, only
        // proxykey610 names that class. proxykey611 names OIDCIdentityProvider$OIDCEndpoint and
        // proxykey612 names AbstractOAuth2IdentityProvider$Endpoint.
        startupContext.putValue("proxykey609",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.broker.oidc.KeycloakOIDCIdentityProvider$KeycloakEndpoint",
                                (BeanContainer) object));

        startupContext.putValue("proxykey610",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.broker.oidc.KeycloakOIDCIdentityProvider$KeycloakEndpoint$quarkusrestinvoker$backchannelLogout_1476af5b4bfb8fc3f467e0f2a4754437599f2bec"));

        startupContext.putValue("proxykey611",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.broker.oidc.OIDCIdentityProvider$OIDCEndpoint$quarkusrestinvoker$logoutResponse_5ba3e8da69fcf4fac23915906ae7297a9dcead81"));

        // The same authResponse string is stored again at proxykey679 and at proxykey824.
        startupContext.putValue("proxykey612",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.broker.oidc.AbstractOAuth2IdentityProvider$Endpoint$quarkusrestinvoker$authResponse_6fb5b01a2f01bc2a3f5c3bfb26dfe8c191cad835"));

        object = startupContext.getValue("proxykey147");

        // OrganizationResource: factory under proxykey613 and five invokers, proxykey614 to
        // proxykey618.
        startupContext.putValue("proxykey613",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.organization.admin.resource.OrganizationResource",
                                (BeanContainer) object));

        startupContext.putValue("proxykey614",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.organization.admin.resource.OrganizationResource$quarkusrestinvoker$get_bde76634124c31b6bb37ec4e76078b3c5e2a156f"));

        startupContext.putValue("proxykey615",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.organization.admin.resource.OrganizationResource$quarkusrestinvoker$delete_83095bf2c8be451d4110533999f52feb101a4e96"));

        startupContext.putValue("proxykey616",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.organization.admin.resource.OrganizationResource$quarkusrestinvoker$update_d83f5fde7b47ea1cbae59cfc218d330af04d0d06"));

        startupContext.putValue("proxykey617",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.organization.admin.resource.OrganizationResource$quarkusrestinvoker$identityProvider_117bcc1176b8086af279de46dd98e58c21b661cf"));

        startupContext.putValue("proxykey618",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.organization.admin.resource.OrganizationResource$quarkusrestinvoker$members_423a0fd9e435117122e16c8064a74241d579cb76"));

        object = startupContext.getValue("proxykey147");

        // OrganizationIdentityProvidersResource: factory under proxykey619 and four invokers,
        // proxykey620 to proxykey623.
        startupContext.putValue("proxykey619",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.organization.admin.resource.OrganizationIdentityProvidersResource",
                                (BeanContainer) object));

        startupContext.putValue("proxykey620",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.organization.admin.resource.OrganizationIdentityProvidersResource$quarkusrestinvoker$addIdentityProvider_68901c86ff985d1a5efb26ed761d181ba419570a"));

        startupContext.putValue("proxykey621",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.organization.admin.resource.OrganizationIdentityProvidersResource$quarkusrestinvoker$getIdentityProvider_e945ba39e08821e43b7c62e9b411479e5519aaf7"));

        startupContext.putValue("proxykey622",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.organization.admin.resource.OrganizationIdentityProvidersResource$quarkusrestinvoker$getIdentityProviders_f8cbf7e71d4317266dc3e9d5b127c59ad0ca12ca"));

        startupContext.putValue("proxykey623",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.organization.admin.resource.OrganizationIdentityProvidersResource$quarkusrestinvoker$delete_9e03d75475f0a823f5a2265b547da3d59bc137ef"));

        object = startupContext.getValue("proxykey147");

        // ClearUserCacheResource: factory under proxykey624 and one invoker, clearUserCache, at
        // proxykey625.
        startupContext.putValue("proxykey624",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.services.resources.admin.ClearUserCacheResource",
                                (BeanContainer) object));

        startupContext.putValue("proxykey625",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.ClearUserCacheResource$quarkusrestinvoker$clearUserCache_e2bc35510103818476d0cc543fa84447fc329dc3"));

        object = startupContext.getValue("proxykey147");

        // LoginStatusIframeEndpoint: factory under proxykey626, then getLoginStatusIframe at
        // proxykey627 and preCheck at proxykey628.
        startupContext.putValue("proxykey626",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.protocol.oidc.endpoints.LoginStatusIframeEndpoint",
                                (BeanContainer) object));

        startupContext.putValue("proxykey627",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.oidc.endpoints.LoginStatusIframeEndpoint$quarkusrestinvoker$getLoginStatusIframe_3a349656cd626958bab552101313d4954a2b63d0"));

        startupContext.putValue("proxykey628",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.oidc.endpoints.LoginStatusIframeEndpoint$quarkusrestinvoker$preCheck_33ed0342ea5ecd90093f239590b11f2420c32874"));

        object = startupContext.getValue("proxykey147");

        // The factory under proxykey629 names PolicyTypeResourceService, while the seven invokers
        // after it, proxykey630 to proxykey636, repeat the PolicyResourceService strings from
        // proxykey409 to proxykey415.
        startupContext.putValue("proxykey629",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.authorization.admin.PolicyTypeResourceService",
                                (BeanContainer) object));

        startupContext.putValue("proxykey630",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.admin.PolicyResourceService$quarkusrestinvoker$findById_b490f50deb26e4a961eb97860c0e83586462c170"));

        startupContext.putValue("proxykey631",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.admin.PolicyResourceService$quarkusrestinvoker$getAssociatedPolicies_adebc4c5bdad371a7842e340ec1d5f5573127f28"));

        startupContext.putValue("proxykey632",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.admin.PolicyResourceService$quarkusrestinvoker$getDependentPolicies_bf08d6e8f924e7d23d3021ad10e6f190d5de6d42"));

        startupContext.putValue("proxykey633",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.admin.PolicyResourceService$quarkusrestinvoker$getResources_9918966212a32094af6da2245ec68331ad5001c4"));

        startupContext.putValue("proxykey634",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.admin.PolicyResourceService$quarkusrestinvoker$getScopes_157ee7a369ce41413b2ea6d18a5e501c22f0c478"));

        startupContext.putValue("proxykey635",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.admin.PolicyResourceService$quarkusrestinvoker$delete_83095bf2c8be451d4110533999f52feb101a4e96"));

        startupContext.putValue("proxykey636",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.admin.PolicyResourceService$quarkusrestinvoker$update_ed7e12bc348e9cbb7352ac6108901a0eeb12c0ec"));

        object = startupContext.getValue("proxykey147");

        // RealmLocalizationResource: factory under proxykey637 and eight invokers, proxykey638 to
        // proxykey645.
        startupContext.putValue("proxykey637",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.services.resources.admin.RealmLocalizationResource",
                                (BeanContainer) object));

        startupContext.putValue("proxykey638",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.RealmLocalizationResource$quarkusrestinvoker$createOrUpdateRealmLocalizationTexts_6d760c93641a97cacdc07f3be756cf39e09b25fd"));

        startupContext.putValue("proxykey639",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.RealmLocalizationResource$quarkusrestinvoker$createOrUpdateRealmLocalizationTextsFromFile_fa22f3c1224175cd83a5ffae85b8e966bde685a3"));

        startupContext.putValue("proxykey640",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.RealmLocalizationResource$quarkusrestinvoker$getRealmLocalizationLocales_39c62e1b7ec6b0dd5cba335b160264e6143d394b"));

        startupContext.putValue("proxykey641",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.RealmLocalizationResource$quarkusrestinvoker$getRealmLocalizationText_3812408b3f5f1b0d88eee2ced20dd91c7a74d911"));

        startupContext.putValue("proxykey642",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.RealmLocalizationResource$quarkusrestinvoker$getRealmLocalizationTexts_7dfa053bdd66c1687af01acde6fc69792e5dfb90"));

        startupContext.putValue("proxykey643",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.RealmLocalizationResource$quarkusrestinvoker$deleteRealmLocalizationText_3042558f06070e84bbf9b0659bc6fd3235b3cd6a"));

        startupContext.putValue("proxykey644",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.RealmLocalizationResource$quarkusrestinvoker$deleteRealmLocalizationTexts_137d690f4375eb347d763154a57555247289f479"));

        startupContext.putValue("proxykey645",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.RealmLocalizationResource$quarkusrestinvoker$saveRealmLocalizationText_c8c2f4e38a86f11cbdef2649dfecaebaf938013a"));

        object = startupContext.getValue("proxykey147");

        // TestLdapConnectionResource: factory under proxykey646. Both of its invokers, proxykey647
        // and proxykey648, name testLDAPConnection and differ only by suffix.
        startupContext.putValue("proxykey646",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.services.resources.admin.TestLdapConnectionResource",
                                (BeanContainer) object));

        startupContext.putValue("proxykey647",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.TestLdapConnectionResource$quarkusrestinvoker$testLDAPConnection_332d1e496984e10c8a6a20d180ed4f099c2a61a9"));

        startupContext.putValue("proxykey648",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.TestLdapConnectionResource$quarkusrestinvoker$testLDAPConnection_c31f9cb262cabd2403483720b840b8d28e8baa95"));

        object = startupContext.getValue("proxykey147");

        // The '$1' in this factory's class name is the form Java uses for the first anonymous
        // class declared inside PermissionService. The invokers after it name PolicyTypeService at
        // proxykey650 and PolicyService at proxykey651 to proxykey656.
        startupContext.putValue("proxykey649",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.authorization.admin.PermissionService$1",
                                (BeanContainer) object));

        // The getPolicyAdminResourceProvider string is stored again at proxykey854, after the
        // PolicyTypeService factory in deploy_2.
        startupContext.putValue("proxykey650",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.admin.PolicyTypeService$quarkusrestinvoker$getPolicyAdminResourceProvider_39651761efa92993398525daea23ee5c8af1610e"));

        startupContext.putValue("proxykey651",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$create_7296dd2ab4ef01cd905fedd826af692648bdf11c"));

        startupContext.putValue("proxykey652",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$findAll_ba4e14c645e7055fb3c2eeaec80bc6fd0a467cc4"));

        startupContext.putValue("proxykey653",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$findByName_6cebf48c98e6a373477d5ecc5fc101956374d87c"));

        startupContext.putValue("proxykey654",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$findPolicyProviders_9e6ac1749a36fb7e347ff7068e203e15950726c6"));

        startupContext.putValue("proxykey655",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$getPolicyEvaluateResource_c3bc8598ef6ea599b9a71595cbaade52b7277378"));

        startupContext.putValue("proxykey656",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$getResource_9ae6dfd7e94b637a42b07f3ea67a20e63ef73f4a"));

        object = startupContext.getValue("proxykey147");

        // DockerV2LoginProtocolService: factory under proxykey657 and one invoker, auth, at
        // proxykey658.
        startupContext.putValue("proxykey657",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.protocol.docker.DockerV2LoginProtocolService",
                                (BeanContainer) object));

        startupContext.putValue("proxykey658",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.docker.DockerV2LoginProtocolService$quarkusrestinvoker$auth_dfb03913c17b0292d4ead378b1ed31218d439bcd"));

        object = startupContext.getValue("proxykey147");

        // UIRealmResource: factory under proxykey659, then getInfo at proxykey660 and updateRealm
        // at proxykey661.
        startupContext.putValue("proxykey659",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.admin.ui.rest.UIRealmResource",
                                (BeanContainer) object));

        startupContext.putValue("proxykey660",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.admin.ui.rest.UIRealmResource$quarkusrestinvoker$getInfo_6913acb734c40bd938e233018b438dac71caee56"));

        startupContext.putValue("proxykey661",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.admin.ui.rest.UIRealmResource$quarkusrestinvoker$updateRealm_ea5a5e845ae0f9989d1726b12e605318f79c147c"));

        object = startupContext.getValue("proxykey147");

        // ParRootEndpoint: factory under proxykey662 and one invoker, request, at proxykey663.
        startupContext.putValue("proxykey662",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.protocol.oidc.par.endpoints.ParRootEndpoint",
                                (BeanContainer) object));

        startupContext.putValue("proxykey663",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.oidc.par.endpoints.ParRootEndpoint$quarkusrestinvoker$request_2db03c9e209e8f6d633e68f29ee8fb44a366b2f3"));

        object = startupContext.getValue("proxykey147");

        // UsersResource: factory under proxykey664 and five invokers, proxykey665 to proxykey669,
        // ending with user and userProfile.
        startupContext.putValue("proxykey664",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.services.resources.admin.UsersResource",
                                (BeanContainer) object));

        startupContext.putValue("proxykey665",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.UsersResource$quarkusrestinvoker$createUser_dbaf1f3ce12d75e1e6e52c8055b800147ead4329"));

        startupContext.putValue("proxykey666",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.UsersResource$quarkusrestinvoker$getUsers_f2fd8aad1d2e106da7edbfb5e22c154a37cf8c50"));

        startupContext.putValue("proxykey667",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.UsersResource$quarkusrestinvoker$getUsersCount_5e7f201b1a9e7499b062f7fa569c658b4732e1a3"));

        startupContext.putValue("proxykey668",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.UsersResource$quarkusrestinvoker$user_886f56367e6e79a31ec0e7ebb59c6cda9e0ed01a"));

        startupContext.putValue("proxykey669",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.UsersResource$quarkusrestinvoker$userProfile_2a1c48f093b0ea77bb59229b18a3b34d0ddbc206"));

        object = startupContext.getValue("proxykey147");

        // ComponentResource: factory under proxykey670 and six invokers, proxykey671 to
        // proxykey676.
        startupContext.putValue("proxykey670",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.services.resources.admin.ComponentResource",
                                (BeanContainer) object));

        startupContext.putValue("proxykey671",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.ComponentResource$quarkusrestinvoker$create_d11bfc725e21682095c14208fb2fa8b0bd48b3d8"));

        startupContext.putValue("proxykey672",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.ComponentResource$quarkusrestinvoker$getComponent_f19492da183106babfc89b150605ccb27e510989"));

        startupContext.putValue("proxykey673",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.ComponentResource$quarkusrestinvoker$getComponents_5420b23d758297d8218ec53f3179bdc4c7940276"));

        startupContext.putValue("proxykey674",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.ComponentResource$quarkusrestinvoker$getSubcomponentConfig_24723c032ff40e69e8bfe0cc31303e2d4258d110"));

        startupContext.putValue("proxykey675",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.ComponentResource$quarkusrestinvoker$removeComponent_da3262c662d3e927e717c6b709ec80b1bae9d8b3"));

        startupContext.putValue("proxykey676",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.ComponentResource$quarkusrestinvoker$updateComponent_49a5ae0a61145991848ab871248f0a45e6cc2173"));

        object = startupContext.getValue("proxykey147");

        // OIDCIdentityProvider$OIDCEndpoint gets its factory under proxykey677. Its two invokers,
        // proxykey678 and proxykey679, repeat the strings at proxykey611 and proxykey612, the
        // second naming AbstractOAuth2IdentityProvider$Endpoint.
        startupContext.putValue("proxykey677",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.broker.oidc.OIDCIdentityProvider$OIDCEndpoint",
                                (BeanContainer) object));

        startupContext.putValue("proxykey678",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.broker.oidc.OIDCIdentityProvider$OIDCEndpoint$quarkusrestinvoker$logoutResponse_5ba3e8da69fcf4fac23915906ae7297a9dcead81"));

        startupContext.putValue("proxykey679",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.broker.oidc.AbstractOAuth2IdentityProvider$Endpoint$quarkusrestinvoker$authResponse_6fb5b01a2f01bc2a3f5c3bfb26dfe8c191cad835"));

        object = startupContext.getValue("proxykey147");

        // AccountLoader: factory under proxykey680 and two invokers. Its getAccountService suffix
        // differs from RealmsResource's getAccountService string at proxykey158.
        startupContext.putValue("proxykey680",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.services.resources.account.AccountLoader",
                                (BeanContainer) object));

        startupContext.putValue("proxykey681",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.account.AccountLoader$quarkusrestinvoker$getAccountService_e4e4cda10e0cb5d438859dac3eb8932b13ceea41"));

        startupContext.putValue("proxykey682",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.account.AccountLoader$quarkusrestinvoker$getVersionedAccountRestService_b7c002f70aeade9ba7d2e9f7fc5cf42d90818070"));

        object = startupContext.getValue("proxykey147");

        // AccountConsole: factory under proxykey683 and two invokers, proxykey684 and proxykey685.
        // AdminConsole's invokers with the same method names, at proxykey924 and proxykey925, use
        // different suffixes.
        startupContext.putValue("proxykey683",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.services.resources.account.AccountConsole",
                                (BeanContainer) object));

        startupContext.putValue("proxykey684",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.account.AccountConsole$quarkusrestinvoker$getIndexHtmlRedirect_e8d8f775f9a7ec5c0557f77f0beaa20f3352a3be"));

        startupContext.putValue("proxykey685",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.account.AccountConsole$quarkusrestinvoker$getMainPage_6c8121ba0b9771de7194a76a5fa49feb2884a5a0"));

        object = startupContext.getValue("proxykey147");

        // The authorization admin AuthorizationService: factory under proxykey686 and one invoker,
        // resourceServer, at proxykey687.
        startupContext.putValue("proxykey686",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.authorization.admin.AuthorizationService",
                                (BeanContainer) object));

        startupContext.putValue("proxykey687",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.admin.AuthorizationService$quarkusrestinvoker$resourceServer_ebaf198aafaf6a985f05635e8bdf3583be971f03"));

        object = startupContext.getValue("proxykey147");

        // ClientScopeEvaluateResource: factory under proxykey688 and five invokers, proxykey689 to
        // proxykey693, three of them generating example tokens or userinfo.
        startupContext.putValue("proxykey688",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.services.resources.admin.ClientScopeEvaluateResource",
                                (BeanContainer) object));

        startupContext.putValue("proxykey689",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.ClientScopeEvaluateResource$quarkusrestinvoker$generateExampleAccessToken_fc7d9244a5e406c75f367614e7dd45fe6668ca68"));

        startupContext.putValue("proxykey690",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.ClientScopeEvaluateResource$quarkusrestinvoker$generateExampleIdToken_b64dec2130d227184f57add7d343bb3be8020414"));

        startupContext.putValue("proxykey691",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.ClientScopeEvaluateResource$quarkusrestinvoker$generateExampleUserinfo_c607da10e18c476d3d263fa44c4531d097774131"));

        startupContext.putValue("proxykey692",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.ClientScopeEvaluateResource$quarkusrestinvoker$getGrantedProtocolMappers_08fac5219520770478c531521aebab63c007e314"));

        startupContext.putValue("proxykey693",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.ClientScopeEvaluateResource$quarkusrestinvoker$scopeMappings_0d0eab2460e02417926b9a3d939ca55d2c843aa7"));

        object = startupContext.getValue("proxykey147");

        // ScopeMappedResource: factory under proxykey694 and seven invokers, proxykey695 to
        // proxykey701.
        startupContext.putValue("proxykey694",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.services.resources.admin.ScopeMappedResource",
                                (BeanContainer) object));

        startupContext.putValue("proxykey695",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.ScopeMappedResource$quarkusrestinvoker$addRealmScopeMappings_a8c743720cd94141523fd462c3978e6d6b4718eb"));

        startupContext.putValue("proxykey696",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.ScopeMappedResource$quarkusrestinvoker$getAvailableRealmScopeMappings_ddd86253467fdc90245155b3d5d87103965f832e"));

        startupContext.putValue("proxykey697",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.ScopeMappedResource$quarkusrestinvoker$getCompositeRealmScopeMappings_518de804f59e1c06ffa59d8bd7330a1ae81c2f07"));

        startupContext.putValue("proxykey698",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.ScopeMappedResource$quarkusrestinvoker$getRealmScopeMappings_b8163fe651356f806970b47d8c100050376016a7"));

        startupContext.putValue("proxykey699",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.ScopeMappedResource$quarkusrestinvoker$getScopeMappings_93f24bc31f4fca38b3ad54e4ad7075ec5247f2fc"));

        startupContext.putValue("proxykey700",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.ScopeMappedResource$quarkusrestinvoker$deleteRealmScopeMappings_e9726e196a490e34baa9442d7ab67b9aa7bf2143"));

        startupContext.putValue("proxykey701",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.ScopeMappedResource$quarkusrestinvoker$getClientByIdScopeMappings_8b6afb0c79a0e7082f77dcc795cb7e6289173fdb"));

        object = startupContext.getValue("proxykey147");

        // OIDCClientRegistrationProvider: factory under proxykey702 and four invokers, proxykey703
        // to proxykey706 (create, get, delete, update).
        startupContext.putValue("proxykey702",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.services.clientregistration.oidc.OIDCClientRegistrationProvider",
                                (BeanContainer) object));

        startupContext.putValue("proxykey703",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.clientregistration.oidc.OIDCClientRegistrationProvider$quarkusrestinvoker$createOIDC_3347328c42ac8fabfb66e1dcb9a8e3f87573b629"));

        startupContext.putValue("proxykey704",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.clientregistration.oidc.OIDCClientRegistrationProvider$quarkusrestinvoker$getOIDC_fb2572a98b942ac346f0001d0bc46dbe58690f47"));

        startupContext.putValue("proxykey705",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.clientregistration.oidc.OIDCClientRegistrationProvider$quarkusrestinvoker$deleteOIDC_d655a320e77a46aeb8ab788b3ac3a25d739d6b3d"));

        startupContext.putValue("proxykey706",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.clientregistration.oidc.OIDCClientRegistrationProvider$quarkusrestinvoker$updateOIDC_385b74f438693de98669af8209050f3718424555"));

        object = startupContext.getValue("proxykey147");

        // ScopeService: factory under proxykey707 and eight invokers, proxykey708 to proxykey715.
        startupContext.putValue("proxykey707",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.authorization.admin.ScopeService",
                                (BeanContainer) object));

        startupContext.putValue("proxykey708",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.admin.ScopeService$quarkusrestinvoker$create_60b893608d5a0bf9632d40e64f3d52fff2718f37"));

        startupContext.putValue("proxykey709",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.admin.ScopeService$quarkusrestinvoker$find_34749433b692a9d6b27a8d89772aa3e559c60902"));

        startupContext.putValue("proxykey710",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.admin.ScopeService$quarkusrestinvoker$findAll_38d865ece98700f11a067f0db1d124fb6393a76c"));

        startupContext.putValue("proxykey711",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.admin.ScopeService$quarkusrestinvoker$findById_b506b6e0fd21301ebcd4b2c5030372ff21ed31a2"));

        startupContext.putValue("proxykey712",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.admin.ScopeService$quarkusrestinvoker$getPermissions_1e2329acde473eb5eec61f69823636fd154932b1"));

        startupContext.putValue("proxykey713",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.admin.ScopeService$quarkusrestinvoker$getResources_1b951b5ac48df6067639617b7becbc3b62294616"));

        startupContext.putValue("proxykey714",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.admin.ScopeService$quarkusrestinvoker$delete_2c6d30634249fa6eb5d7f7bb4028a6e1658b77b7"));

        startupContext.putValue("proxykey715",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.admin.ScopeService$quarkusrestinvoker$update_522235870568751386ad3bb74df2e9ff7fe52c6b"));

        object = startupContext.getValue("proxykey147");

        // RoleContainerResource: factory under proxykey716 and fourteen invokers, proxykey717 to
        // proxykey730.
        startupContext.putValue("proxykey716",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.services.resources.admin.RoleContainerResource",
                                (BeanContainer) object));

        startupContext.putValue("proxykey717",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$addComposites_a3cf64bfd0b471648ea759dda9924b3fa0101ca8"));

        startupContext.putValue("proxykey718",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$createRole_ae52c1057f35fd4200db0ecba241cd3576220c7a"));

        startupContext.putValue("proxykey719",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$getClientRoleComposites_49e31bae7739c3505fbede66d480c78a67c32dbc"));

        startupContext.putValue("proxykey720",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$getGroupsInRole_e91e4430a3ece0549934e8de78af96bf69ee3f42"));

        startupContext.putValue("proxykey721",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$getManagementPermissions_fb0657bac2b2712ffb4575dfd07ac280d5c4f7c1"));

        startupContext.putValue("proxykey722",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$getRealmRoleComposites_c64fee9219ff28458a7c0aebf54bfb90d64e1301"));

        startupContext.putValue("proxykey723",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$getRole_8e64eef5a55220c2dfb5fee10a9e263b1e958075"));

        startupContext.putValue("proxykey724",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$getRoleComposites_6c3deb8e8e66497e549f33bff00c2f302b640772"));

        startupContext.putValue("proxykey725",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$getRoles_1ad129f3b5d1e159592b3a8d1b1afabb1efdac2e"));

        startupContext.putValue("proxykey726",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$getUsersInRole_aca69dd32a6856ade411f54e77ad168fb20120d7"));

        startupContext.putValue("proxykey727",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$deleteComposites_9fca5e3aca45c2080be802fe25166ac0c090afdc"));

        startupContext.putValue("proxykey728",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$deleteRole_bd669db90c99320b3d767fea0f75df9d2cc9d83d"));

        startupContext.putValue("proxykey729",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$setManagementPermissionsEnabled_f11fb066a3a657ac21f42fc8fb3d745e34dfbccc"));

        startupContext.putValue("proxykey730",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.RoleContainerResource$quarkusrestinvoker$updateRole_832c761bb72f28377f617250990780910b0b18ce"));

        object = startupContext.getValue("proxykey147");

        // BackchannelAuthenticationEndpoint: factory under proxykey731 and one invoker at
        // proxykey732. Its processGrantRequest suffix differs from TokenEndpoint's at proxykey529.
        startupContext.putValue("proxykey731",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.protocol.oidc.grants.ciba.endpoints.BackchannelAuthenticationEndpoint",
                                (BeanContainer) object));

        startupContext.putValue("proxykey732",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.oidc.grants.ciba.endpoints.BackchannelAuthenticationEndpoint$quarkusrestinvoker$processGrantRequest_003929b9741166da2dad2ffd0b0fd7c210cf3392"));

        object = startupContext.getValue("proxykey147");

        // UserResource: factory under proxykey733, then twenty-one invokers here, proxykey734 to
        // proxykey754. Eight more UserResource strings follow in deploy_2, from proxykey755 to
        // proxykey762.
        startupContext.putValue("proxykey733",
                ((ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.services.resources.admin.UserResource",
                                (BeanContainer) object));

        startupContext.putValue("proxykey734",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$addFederatedIdentity_62b466b588bee364f8cf7f9bf29f82e0fc830744"));

        startupContext.putValue("proxykey735",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$impersonate_97d0396c8ee18a96114f9b7d3fabefc47455e432"));

        startupContext.putValue("proxykey736",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$logout_fda861e9f92295c2dcb8ddf7b8cd3e2348941910"));

        startupContext.putValue("proxykey737",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$moveCredentialAfter_529dd3a31ad31edc010221c72cf1361b0bb654ac"));

        startupContext.putValue("proxykey738",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$moveCredentialToFirst_5ad98286e2f9208f80937f2348c2429e704575cc"));

        startupContext.putValue("proxykey739",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$credentials_ac1bdaa9eacbd79ea1ed81f81b40eea2c943de9a"));

        startupContext.putValue("proxykey740",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$getConfiguredUserStorageCredentialTypes_3b0c9cd65bd5ca74d4ea9602ab36b67a38757e06"));

        startupContext.putValue("proxykey741",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$getConsents_f7d24607096d8d7839e88a9bf9a4bf790dc48294"));

        startupContext.putValue("proxykey742",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$getFederatedIdentity_a441d142ee0c3812831f0237708b483cde89629d"));

        startupContext.putValue("proxykey743",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$getGroupMembershipCount_5cab9a7c275456cfbc389d3e646d842ed5dff809"));

        startupContext.putValue("proxykey744",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$getOfflineSessions_a961d6ea013c18f05e2b674562c3497f0ff11372"));

        startupContext.putValue("proxykey745",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$getSessions_c5cffbf0d05856dc124353734516d50b7bb3514a"));

        startupContext.putValue("proxykey746",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$getUnmanagedAttributes_64f4313416975a4b516e251d0ce356c804a8d054"));

        startupContext.putValue("proxykey747",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$getUser_c905e0bb512ebf5abf25843bdcaec6b073f8e01e"));

        startupContext.putValue("proxykey748",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$groupMembership_7205dccea6655b8c59b771d74abc3c0bd11f433f"));

        startupContext.putValue("proxykey749",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$deleteUser_7f601c76e73856686a8bb0996eb932c113b84743"));

        startupContext.putValue("proxykey750",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$removeCredential_ee83afb898964ed83da057ed90d098e2e50f02f2"));

        startupContext.putValue("proxykey751",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$removeFederatedIdentity_a3968239f192d93300eaaec601d1179b6607c057"));

        startupContext.putValue("proxykey752",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$removeMembership_d6a5ab7d9aa57cffc782255067f1a73b7f1db462"));

        startupContext.putValue("proxykey753",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$revokeConsent_13f551e48174214fb50cba41c888cae7b956cd17"));

        // Final put of deploy_1, at proxykey754. Nothing is written back to args, so deploy_2
        // receives holders exactly as deploy_0 left it.
        startupContext.putValue("proxykey754",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$disableCredentialType_8b06eaa63ca413997b0d4448eaf9b614f90d8ece"));
    }

    // Stores endpoint factories and invokers in the startup context; "proxykey147" holds the bean container.
    public void deploy_2(StartupContext context, java.lang.Object[] parameters) {
        // Continues UserResource without a new factory, since that factory is proxykey733 in
        // deploy_1. parameters[0] is the same holders slot that deploy_1 reads as args[0], and it
        // is cast on each put.
        context.putValue("proxykey755",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$executeActionsEmail_935f2166625b6cf339849de964f2be15703fdd62"));
        context.putValue("proxykey756",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$joinGroup_b8a7cca4c69529708b13a73236b88e928b195d96"));
        context.putValue("proxykey757",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$resetPassword_1adf3b6878cf142f29faf5dbd5c936893d03e559"));
        context.putValue("proxykey758",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$resetPasswordEmail_dbd24dae53d3c0f27008938bc13150b51bc01cb2"));
        context.putValue("proxykey759",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$sendVerifyEmail_e710973aee2085cbffb7981e542cde48f136a826"));
        context.putValue("proxykey760",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$setCredentialUserLabel_55f958ac61453e945dfeaf0209453f6afc087601"));
        context.putValue("proxykey761",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$updateUser_c4d9b11bd2b4f2348fa10c8d4ebc91a1ff824340"));
        // This getRoleMappings string, suffix included, is identical to the one stored at
        // proxykey459 except for the class part, which here names UserResource.
        context.putValue("proxykey762",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$getRoleMappings_47a681a3a8696cd63c324db56b7b0a9d8fb7a5e4"));
        // proxykey763 names AbstractSecuredLocalService, yet it sits in the run that began with
        // UserResource's factory at proxykey733 and ends just before TokenRevocationEndpoint's
        // factory.
        context.putValue("proxykey763",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.AbstractSecuredLocalService$quarkusrestinvoker$loginRedirect_65f1cc9bc717686ee011c0615e332a26018e18fc"));
        // Each block in this method reads the container into its own local, classProxy through
        // classProxy29. They all read the same key, so they all receive the same stored value.
        java.lang.Object classProxy = context.getValue("proxykey147");
        // TokenRevocationEndpoint: factory under proxykey764, then revoke at proxykey765 and a
        // preflight at proxykey766 whose string shares its suffix with TokenEndpoint's preflight.
        context.putValue("proxykey764",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).factory("org.keycloak.protocol.oidc.endpoints.TokenRevocationEndpoint", (io.quarkus.arc.runtime.BeanContainer) classProxy));
        context.putValue("proxykey765",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.protocol.oidc.endpoints.TokenRevocationEndpoint$quarkusrestinvoker$revoke_4fac12e20720bdd59583c79dcb33841a92ce1c35"));
        context.putValue("proxykey766",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.protocol.oidc.endpoints.TokenRevocationEndpoint$quarkusrestinvoker$preflight_50ed02c30f8c84de534e7cc565c93eb0e924b77a"));
        java.lang.Object classProxy0 = context.getValue("proxykey147");
        // ClientScopeResource: factory under proxykey767 and five invokers, proxykey768 to
        // proxykey772. Its getProtocolMappers and getScopeMappedResource suffixes recur under
        // ClientResource at proxykey810 and proxykey812.
        context.putValue("proxykey767",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).factory("org.keycloak.services.resources.admin.ClientScopeResource", (io.quarkus.arc.runtime.BeanContainer) classProxy0));
        context.putValue("proxykey768",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientScopeResource$quarkusrestinvoker$getClientScope_7f0c6bca816690e5fd935d0a6f80b8ad9f6ac487"));
        context.putValue("proxykey769",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientScopeResource$quarkusrestinvoker$deleteClientScope_dcc7a122ec700eb967e6917444aa99a78cc95a69"));
        context.putValue("proxykey770",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientScopeResource$quarkusrestinvoker$update_78ddd066323335e6456803493b089555f05e56e1"));
        context.putValue("proxykey771",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientScopeResource$quarkusrestinvoker$getProtocolMappers_41f57b2b8e36ab151c1c3835614f096c057b5c70"));
        context.putValue("proxykey772",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientScopeResource$quarkusrestinvoker$getScopeMappedResource_54716540c195b6641c26948c6d949fe187e00073"));
        java.lang.Object classProxy1 = context.getValue("proxykey147");
        // ClientProfilesResource: factory under proxykey773, then getProfiles at proxykey774 and
        // updateProfiles at proxykey775.
        context.putValue("proxykey773",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).factory("org.keycloak.services.resources.admin.ClientProfilesResource", (io.quarkus.arc.runtime.BeanContainer) classProxy1));
        context.putValue("proxykey774",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientProfilesResource$quarkusrestinvoker$getProfiles_fc7cb7365371cd567b0e547bb85e28ced15ebbb3"));
        context.putValue("proxykey775",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientProfilesResource$quarkusrestinvoker$updateProfiles_310b9f2541be41fab8910db0477929e1845780dd"));
        java.lang.Object classProxy2 = context.getValue("proxykey147");
        // The admin UI AuthenticationManagementResource: factory under proxykey776 and three
        // invokers, proxykey777 to proxykey779. Only the package part of the class name separates
        // it from the class whose factory is proxykey460.
        context.putValue("proxykey776",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).factory("org.keycloak.admin.ui.rest.AuthenticationManagementResource", (io.quarkus.arc.runtime.BeanContainer) classProxy2));
        context.putValue("proxykey777",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.admin.ui.rest.AuthenticationManagementResource$quarkusrestinvoker$getRequiredActions_f5756724b974f32402067afc78cf8a1aa2937a96"));
        context.putValue("proxykey778",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.admin.ui.rest.AuthenticationManagementResource$quarkusrestinvoker$listIdentityProviders_1e614780548401b86b97e2a863e4d780a664c374"));
        context.putValue("proxykey779",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.admin.ui.rest.AuthenticationManagementResource$quarkusrestinvoker$listUsed_37ac083260c07d3a3a0361c7bd2b2e081c2a51ce"));
        java.lang.Object classProxy3 = context.getValue("proxykey147");
        // ClientResource: factory under proxykey780, followed by the largest run in this method,
        // thirty-two invokers from proxykey781 to proxykey812.
        context.putValue("proxykey780",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).factory("org.keycloak.services.resources.admin.ClientResource", (io.quarkus.arc.runtime.BeanContainer) classProxy3));
        context.putValue("proxykey781",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$pushRevocation_7d7f88002b0935f011d815f0939b3451b6d021d4"));
        context.putValue("proxykey782",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$regenerateRegistrationAccessToken_ccbf6b9a64de8a9efdc3d120bb798951c5bb3789"));
        context.putValue("proxykey783",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$regenerateSecret_baee0fe84042650b5115bc830daff88fe270f46c"));
        context.putValue("proxykey784",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$registerNode_507580243f4ec802c708836f3443e24e30c39bb6"));
        context.putValue("proxykey785",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getApplicationSessionCount_f02e334612fcad5c38cbca32b2f314f2cb6396cf"));
        context.putValue("proxykey786",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getClient_42e6b02342d8aa98438b6861f34e33df3df1a78f"));
        context.putValue("proxykey787",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getClientRotatedSecret_ab91a4d2740e0ba754b263645f756db26f4ae9ce"));
        context.putValue("proxykey788",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getClientSecret_33a3206aed03c79f2a3a11c4d5a68729241d76b2"));
        context.putValue("proxykey789",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getDefaultClientScopes_483be2f1f1021d287c988a54e3fd82596b411a9c"));
        context.putValue("proxykey790",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getInstallationProvider_d2db44f16c057b24d56b2f5f9824b2f17e525e07"));
        context.putValue("proxykey791",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getManagementPermissions_b24e12396765ddf0227c3e87bd0f349a257b683f"));
        context.putValue("proxykey792",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getOfflineSessionCount_71a2a8e815d66636bdf295b91b3c293f16effbc0"));
        context.putValue("proxykey793",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getOfflineUserSessions_3b2c80c6aa855517b99ba8acf0a78a099a43913f"));
        context.putValue("proxykey794",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getOptionalClientScopes_1d3466f0194aa3a9b0f0d673351d97b332dbfdd3"));
        context.putValue("proxykey795",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getServiceAccountUser_2797e38e4d7c6503af76aed1bf3a6faa5b4e8d0e"));
        context.putValue("proxykey796",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getUserSessions_b6491f88476033522db37fefb386597dbdbb87f1"));
        context.putValue("proxykey797",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$testNodesAvailable_7e3705b609d6335632a0f345efef5a73744857f9"));
        context.putValue("proxykey798",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$deleteClient_82c9f784c1d2e29e2fb07706b479b92775853fb1"));
        context.putValue("proxykey799",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$invalidateRotatedSecret_dd85fab0a275db15696e0683c76fed4b12213fb0"));
        context.putValue("proxykey800",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$removeDefaultClientScope_bc5ba2dc7eb1ac87c013b81df1f8feeb0c49e28c"));
        context.putValue("proxykey801",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$removeOptionalClientScope_8b2a3a8eb4417486ef4769873cc02c2d4b7b3239"));
        context.putValue("proxykey802",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$unregisterNode_e828bbad2537a0af1188239462f95deb59c846e6"));
        context.putValue("proxykey803",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$addDefaultClientScope_10350b9788dc81621829bebb7d810d3f177451a2"));
        context.putValue("proxykey804",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$addOptionalClientScope_361a2e2d392aad8f6d661d2c2a609a90cec748aa"));
        context.putValue("proxykey805",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$setManagementPermissionsEnabled_cecbc4aa04a08859769bd9db66cd4e43b3c6964d"));
        context.putValue("proxykey806",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$update_ce017e4b2823ce9327deccf447c672318503a2ff"));
        // From here to proxykey812 the ClientResource strings name methods such as authorization
        // and getProtocolMappers. Several of them share their exact suffix with other classes, for
        // example proxykey811 with RealmAdminResource at proxykey267.
        context.putValue("proxykey807",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$authorization_a58a1bfe11445be1fccaec4dd0c6e89f0fbdf732"));
        context.putValue("proxykey808",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$clientScopeEvaluateResource_5ff3aa8df21925ad5f02cc9f0fd6ff42a57b2799"));
        context.putValue("proxykey809",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getCertficateResource_2740f1184a4e481de05d0062b26cc5cc2abf175c"));
        context.putValue("proxykey810",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getProtocolMappers_41f57b2b8e36ab151c1c3835614f096c057b5c70"));
        context.putValue("proxykey811",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getRoleContainerResource_6f6249cdd7b4e0325681c7020f43b7d182cebfd6"));
        context.putValue("proxykey812",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientResource$quarkusrestinvoker$getScopeMappedResource_54716540c195b6641c26948c6d949fe187e00073"));
        java.lang.Object classProxy4 = context.getValue("proxykey147");
        // The account-package ResourceService: factory under proxykey813 and five invokers,
        // proxykey814 to proxykey818.
        context.putValue("proxykey813",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).factory("org.keycloak.services.resources.account.resources.ResourceService", (io.quarkus.arc.runtime.BeanContainer) classProxy4));
        context.putValue("proxykey814",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.account.resources.ResourceService$quarkusrestinvoker$getPermissionRequests_594e6ff05c167759adf70ab61747d859aeaedb50"));
        context.putValue("proxykey815",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.account.resources.ResourceService$quarkusrestinvoker$getResource_81315a4c1dd268ea43a82f683e6901adf450f7ea"));
        context.putValue("proxykey816",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.account.resources.ResourceService$quarkusrestinvoker$toPermissions_dce12a84abd145fd02a27cc9c0ddb3b9ddb9cc4f"));
        context.putValue("proxykey817",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.account.resources.ResourceService$quarkusrestinvoker$user_6e0367fe77bca0b7ee09d5559900c73cb21b1c38"));
        context.putValue("proxykey818",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.account.resources.ResourceService$quarkusrestinvoker$revoke_e3ab7d9ae9d34da6b54f1fda084881c4e496709a"));
        java.lang.Object classProxy5 = context.getValue("proxykey147");
        // PolicyEvaluationService: factory under proxykey819 and one invoker, evaluate, at
        // proxykey820.
        context.putValue("proxykey819",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).factory("org.keycloak.authorization.admin.PolicyEvaluationService", (io.quarkus.arc.runtime.BeanContainer) classProxy5));
        context.putValue("proxykey820",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.authorization.admin.PolicyEvaluationService$quarkusrestinvoker$evaluate_456fb9dc423e56412cc98b52fc9ce42b2a4ff5b0"));
        java.lang.Object classProxy6 = context.getValue("proxykey147");
        // The nested Endpoint class under the social package: factory under proxykey821 and its
        // own authResponse invoker at proxykey822, whose suffix differs from the OAuth2 Endpoint's
        // string at proxykey824.
        context.putValue("proxykey821",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).factory("org.keycloak.social.twitter.TwitterIdentityProvider$Endpoint", (io.quarkus.arc.runtime.BeanContainer) classProxy6));
        context.putValue("proxykey822",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.social.twitter.TwitterIdentityProvider$Endpoint$quarkusrestinvoker$authResponse_5b5bd88facb069cbdb11c6f5fc3a6977e4a1ad3a"));
        java.lang.Object classProxy7 = context.getValue("proxykey147");
        // AbstractOAuth2IdentityProvider$Endpoint gets its own factory under proxykey823. Its one
        // invoker, at proxykey824, is the same string already stored at proxykey612 and
        // proxykey679.
        context.putValue("proxykey823",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).factory("org.keycloak.broker.oidc.AbstractOAuth2IdentityProvider$Endpoint", (io.quarkus.arc.runtime.BeanContainer) classProxy7));
        context.putValue("proxykey824",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.broker.oidc.AbstractOAuth2IdentityProvider$Endpoint$quarkusrestinvoker$authResponse_6fb5b01a2f01bc2a3f5c3bfb26dfe8c191cad835"));
        java.lang.Object classProxy8 = context.getValue("proxykey147");
        // DefaultClientRegistrationProvider: factory under proxykey825 and four invokers,
        // proxykey826 to proxykey829.
        context.putValue("proxykey825",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).factory("org.keycloak.services.clientregistration.DefaultClientRegistrationProvider", (io.quarkus.arc.runtime.BeanContainer) classProxy8));
        context.putValue("proxykey826",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.clientregistration.DefaultClientRegistrationProvider$quarkusrestinvoker$createDefault_07b9f8d3e7f9c9cf704bf823bb6b4695ac4ac448"));
        context.putValue("proxykey827",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.clientregistration.DefaultClientRegistrationProvider$quarkusrestinvoker$getDefault_c8cf6cc0986e3982028d15a781de70d3f886cc9e"));
        context.putValue("proxykey828",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.clientregistration.DefaultClientRegistrationProvider$quarkusrestinvoker$deleteDefault_05bd8cb3791a55ce7b0258182ad423db5340bb94"));
        context.putValue("proxykey829",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.clientregistration.DefaultClientRegistrationProvider$quarkusrestinvoker$updateDefault_93755b64911ab9f46ea711ef07f7a9b8763edee9"));
        java.lang.Object classProxy9 = context.getValue("proxykey147");
        // IdentityProvidersResource: factory under proxykey830 and six invokers, proxykey831 to
        // proxykey836. importFrom appears twice, at proxykey832 and proxykey833, split only by
        // suffix.
        context.putValue("proxykey830",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).factory("org.keycloak.services.resources.admin.IdentityProvidersResource", (io.quarkus.arc.runtime.BeanContainer) classProxy9));
        context.putValue("proxykey831",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.IdentityProvidersResource$quarkusrestinvoker$create_85e71fbb8c136a0e1375a6d0c0a077f9dbb24c6d"));
        context.putValue("proxykey832",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.IdentityProvidersResource$quarkusrestinvoker$importFrom_2d0be5c82aa05d7fff64a8aa2f04fcb06c25c594"));
        context.putValue("proxykey833",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.IdentityProvidersResource$quarkusrestinvoker$importFrom_a8036cca194697989145276ea42b7f2168690d8b"));
        context.putValue("proxykey834",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.IdentityProvidersResource$quarkusrestinvoker$getIdentityProviderFactory_4a4e763bb733f901520f359aacaf5f57d3c34f9e"));
        context.putValue("proxykey835",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.IdentityProvidersResource$quarkusrestinvoker$getIdentityProviders_aaf5396ddff22b8205d21b30857cfb0dd2d6d678"));
        context.putValue("proxykey836",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.IdentityProvidersResource$quarkusrestinvoker$getIdentityProvider_66ceed2412835bdde9cac63ef2f330e6b89c5821"));
        java.lang.Object classProxy10 = context.getValue("proxykey147");
        // ClientAttributeCertificateResource: factory under proxykey837 and six invokers,
        // proxykey838 to proxykey843.
        context.putValue("proxykey837",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).factory("org.keycloak.services.resources.admin.ClientAttributeCertificateResource", (io.quarkus.arc.runtime.BeanContainer) classProxy10));
        context.putValue("proxykey838",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientAttributeCertificateResource$quarkusrestinvoker$generate_f856743c390f797c0355b2774fc9d119bee494a5"));
        context.putValue("proxykey839",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientAttributeCertificateResource$quarkusrestinvoker$generateAndGetKeystore_8b4fe11d514d09f2d4ad0479354e9be5aab73b60"));
        context.putValue("proxykey840",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientAttributeCertificateResource$quarkusrestinvoker$getKeystore_53670db338b600e1e8b0407469abe4fefbcae236"));
        context.putValue("proxykey841",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientAttributeCertificateResource$quarkusrestinvoker$uploadJks_b6708491cb60275f7eea1e4ec2c4acf10cbfbcbb"));
        context.putValue("proxykey842",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientAttributeCertificateResource$quarkusrestinvoker$uploadJksCertificate_8dff09afc57f1e71a1d400026a52fbdbba3d2e83"));
        context.putValue("proxykey843",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClientAttributeCertificateResource$quarkusrestinvoker$getKeyInfo_16cfb208db588086789ccc09d41a0441cec5b580"));
        java.lang.Object classProxy11 = context.getValue("proxykey147");
        // OrganizationMemberResource: factory under proxykey844 and eight invokers, proxykey845 to
        // proxykey852.
        context.putValue("proxykey844",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).factory("org.keycloak.organization.admin.resource.OrganizationMemberResource", (io.quarkus.arc.runtime.BeanContainer) classProxy11));
        context.putValue("proxykey845",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.organization.admin.resource.OrganizationMemberResource$quarkusrestinvoker$addMember_da15e9e0973114cbcf65680487de99d7e1ba5cad"));
        context.putValue("proxykey846",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.organization.admin.resource.OrganizationMemberResource$quarkusrestinvoker$inviteExistingUser_7188822b28746bb269c761f1cafbdd1860220d12"));
        context.putValue("proxykey847",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.organization.admin.resource.OrganizationMemberResource$quarkusrestinvoker$inviteUser_c12b08feeb11010d4481b1581c8ad4fb1dbcc570"));
        context.putValue("proxykey848",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.organization.admin.resource.OrganizationMemberResource$quarkusrestinvoker$count_72b19f1610f83d26bf9683a6a1ea21a37a31dfb6"));
        context.putValue("proxykey849",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.organization.admin.resource.OrganizationMemberResource$quarkusrestinvoker$get_019302168427b5859ed27c0153ebb09342faaef9"));
        context.putValue("proxykey850",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.organization.admin.resource.OrganizationMemberResource$quarkusrestinvoker$getOrganizations_270054ffe5a763752cc7ab00514cb4e6e9ffb6e9"));
        context.putValue("proxykey851",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.organization.admin.resource.OrganizationMemberResource$quarkusrestinvoker$search_255d3565665c23ea6db60b0d82ed588aa8adfe5c"));
        context.putValue("proxykey852",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.organization.admin.resource.OrganizationMemberResource$quarkusrestinvoker$delete_c3d4546931d5f70637461a1b227b58dc57179858"));
        java.lang.Object classProxy12 = context.getValue("proxykey147");
        // PolicyTypeService: factory under proxykey853. Its one own invoker, at proxykey854,
        // repeats proxykey650, and the six after it, proxykey855 to proxykey860, are the fourth
        // copy of the PolicyService strings first stored at proxykey282.
        context.putValue("proxykey853",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).factory("org.keycloak.authorization.admin.PolicyTypeService", (io.quarkus.arc.runtime.BeanContainer) classProxy12));
        context.putValue("proxykey854",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.authorization.admin.PolicyTypeService$quarkusrestinvoker$getPolicyAdminResourceProvider_39651761efa92993398525daea23ee5c8af1610e"));
        context.putValue("proxykey855",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$create_7296dd2ab4ef01cd905fedd826af692648bdf11c"));
        context.putValue("proxykey856",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$findAll_ba4e14c645e7055fb3c2eeaec80bc6fd0a467cc4"));
        context.putValue("proxykey857",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$findByName_6cebf48c98e6a373477d5ecc5fc101956374d87c"));
        context.putValue("proxykey858",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$findPolicyProviders_9e6ac1749a36fb7e347ff7068e203e15950726c6"));
        context.putValue("proxykey859",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$getPolicyEvaluateResource_c3bc8598ef6ea599b9a71595cbaade52b7277378"));
        context.putValue("proxykey860",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.authorization.admin.PolicyService$quarkusrestinvoker$getResource_9ae6dfd7e94b637a42b07f3ea67a20e63ef73f4a"));
        java.lang.Object classProxy13 = context.getValue("proxykey147");
        // The protection-package PermissionService: factory under proxykey861 and one invoker,
        // create, at proxykey862. It is a different class from the admin PermissionService whose
        // factory is proxykey416.
        context.putValue("proxykey861",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).factory("org.keycloak.authorization.protection.permission.PermissionService", (io.quarkus.arc.runtime.BeanContainer) classProxy13));
        context.putValue("proxykey862",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.authorization.protection.permission.PermissionService$quarkusrestinvoker$create_0914697dda679c7c1f11a00bceea6a9df4fd104b"));
        java.lang.Object classProxy14 = context.getValue("proxykey147");
        // The organization admin OrganizationsResource: factory under proxykey863 and five
        // invokers, proxykey864 to proxykey868.
        context.putValue("proxykey863",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).factory("org.keycloak.organization.admin.resource.OrganizationsResource", (io.quarkus.arc.runtime.BeanContainer) classProxy14));
        context.putValue("proxykey864",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.organization.admin.resource.OrganizationsResource$quarkusrestinvoker$create_27facffd6cc09ce790815b54e69e7a9cde43f035"));
        context.putValue("proxykey865",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.organization.admin.resource.OrganizationsResource$quarkusrestinvoker$getOrganizationCount_4517d39e37fb7fd10b2eb4b7911dfc37202b5940"));
        context.putValue("proxykey866",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.organization.admin.resource.OrganizationsResource$quarkusrestinvoker$getOrganizations_924b44a55a61c1bef69c9eaeba3336e3df006c03"));
        context.putValue("proxykey867",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.organization.admin.resource.OrganizationsResource$quarkusrestinvoker$search_d89402e54e1aef932c7d878a5c96efb1ead4d3f9"));
        context.putValue("proxykey868",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.organization.admin.resource.OrganizationsResource$quarkusrestinvoker$get_57e70ec26e5368128545aaef85f0fcd62c3479c7"));
        java.lang.Object classProxy15 = context.getValue("proxykey147");
        // WorkflowStepsResource: factory under proxykey869 and four invokers, proxykey870 to
        // proxykey873.
        context.putValue("proxykey869",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).factory("org.keycloak.workflow.admin.resource.WorkflowStepsResource", (io.quarkus.arc.runtime.BeanContainer) classProxy15));
        context.putValue("proxykey870",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.workflow.admin.resource.WorkflowStepsResource$quarkusrestinvoker$addStep_2baef226723092e68c92f4bf4c4d3049b3bd0bbb"));
        context.putValue("proxykey871",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.workflow.admin.resource.WorkflowStepsResource$quarkusrestinvoker$getStep_11a123941b2da2b8fe6a3d0515f6091ef382780c"));
        context.putValue("proxykey872",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.workflow.admin.resource.WorkflowStepsResource$quarkusrestinvoker$getSteps_055091fcc6e2f68e78ff65bbc0dbf4641f869e5f"));
        context.putValue("proxykey873",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.workflow.admin.resource.WorkflowStepsResource$quarkusrestinvoker$removeStep_6510f796869a70a19b75cca35332536e7b465f58"));
        java.lang.Object classProxy16 = context.getValue("proxykey147");
        // SAMLEndpoint in the broker package: factory under proxykey874 and five invokers,
        // proxykey875 to proxykey879. Its postBinding and redirectBinding suffixes differ from
        // SamlService's.
        context.putValue("proxykey874",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).factory("org.keycloak.broker.saml.SAMLEndpoint", (io.quarkus.arc.runtime.BeanContainer) classProxy16));
        context.putValue("proxykey875",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.broker.saml.SAMLEndpoint$quarkusrestinvoker$postBinding_9d14715277fb99ef8739452fdbe0129f999cc4bb"));
        context.putValue("proxykey876",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.broker.saml.SAMLEndpoint$quarkusrestinvoker$postBindingIdpInitiated_067d5cc58d4037714db175e4ef4a005988e3a8ad"));
        context.putValue("proxykey877",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.broker.saml.SAMLEndpoint$quarkusrestinvoker$getSPDescriptor_0f0c4e44526c920a479cb56a0d7c32cc04b6a4dd"));
        context.putValue("proxykey878",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.broker.saml.SAMLEndpoint$quarkusrestinvoker$redirectBinding_2c8f905e65881295f6ab65a13a66bac420917d5c"));
        context.putValue("proxykey879",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.broker.saml.SAMLEndpoint$quarkusrestinvoker$redirectBindingIdpInitiated_f6a255edd3fab924ad74b795b2119ccdc4c1eb21"));
        java.lang.Object classProxy17 = context.getValue("proxykey147");
        // ResourceServerService: factory under proxykey880 and eight invokers, proxykey881 to
        // proxykey888.
        context.putValue("proxykey880",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).factory("org.keycloak.authorization.admin.ResourceServerService", (io.quarkus.arc.runtime.BeanContainer) classProxy17));
        context.putValue("proxykey881",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.authorization.admin.ResourceServerService$quarkusrestinvoker$importSettings_4c7000bd652296777547e4eee58c32d84ad8cd9f"));
        context.putValue("proxykey882",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.authorization.admin.ResourceServerService$quarkusrestinvoker$exportSettings_4a7f69cd5f43cc57580dd9e6965ea93f95891e59"));
        context.putValue("proxykey883",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.authorization.admin.ResourceServerService$quarkusrestinvoker$findById_0e3f7493f8851d8a4bbc19315c36078bdc3ad0a9"));
        context.putValue("proxykey884",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.authorization.admin.ResourceServerService$quarkusrestinvoker$update_2a6858bc1e1e5ac447ee8b02d92dd2412a1dbdb2"));
        context.putValue("proxykey885",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.authorization.admin.ResourceServerService$quarkusrestinvoker$getPermissionTypeResource_af65039428a9d624620634831d6c247e7424320d"));
        context.putValue("proxykey886",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.authorization.admin.ResourceServerService$quarkusrestinvoker$getPolicyResource_69ab1b3d4674b36c23c3223e569b0e09a4c78f85"));
        context.putValue("proxykey887",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.authorization.admin.ResourceServerService$quarkusrestinvoker$getResourceSetResource_650298fa63a1e5a6c7dfddd761d55a1e19c8c7d7"));
        context.putValue("proxykey888",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.authorization.admin.ResourceServerService$quarkusrestinvoker$getScopeResource_36bfa9861fbdc05731ee2dcccf08fd130a8d993d"));
        java.lang.Object classProxy18 = context.getValue("proxykey147");
        // ProtocolMappersResource: factory under proxykey889 and seven invokers, proxykey890 to
        // proxykey896. createMapper appears twice, at proxykey890 and proxykey891, with different
        // suffixes.
        context.putValue("proxykey889",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).factory("org.keycloak.services.resources.admin.ProtocolMappersResource", (io.quarkus.arc.runtime.BeanContainer) classProxy18));
        context.putValue("proxykey890",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ProtocolMappersResource$quarkusrestinvoker$createMapper_bdea3e21071fbad8c64d7eb6303d0b5065143fbe"));
        context.putValue("proxykey891",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ProtocolMappersResource$quarkusrestinvoker$createMapper_2ba40a699d2715be734287073ae2bce8681e6d7c"));
        context.putValue("proxykey892",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ProtocolMappersResource$quarkusrestinvoker$getMapperById_9f821aae6e07ea312b44b864c62208186f5f1ea8"));
        context.putValue("proxykey893",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ProtocolMappersResource$quarkusrestinvoker$getMappers_0170715caf633ee10ffb9f0854d5154369cba25f"));
        context.putValue("proxykey894",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ProtocolMappersResource$quarkusrestinvoker$getMappersPerProtocol_778ffc6fd7016f2395bb886f34c272e47bc633f9"));
        context.putValue("proxykey895",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ProtocolMappersResource$quarkusrestinvoker$delete_f0b25e67014501f0410f92f0d552f0de63777aca"));
        context.putValue("proxykey896",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ProtocolMappersResource$quarkusrestinvoker$update_4fd2811bc111d937f373d6571aef332a392448ac"));
        java.lang.Object classProxy19 = context.getValue("proxykey147");
        // UserManagedPermissionService: factory under proxykey897 and five invokers, proxykey898
        // to proxykey902.
        context.putValue("proxykey897",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).factory("org.keycloak.authorization.protection.policy.UserManagedPermissionService", (io.quarkus.arc.runtime.BeanContainer) classProxy19));
        context.putValue("proxykey898",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.authorization.protection.policy.UserManagedPermissionService$quarkusrestinvoker$create_eaba8c41d476086f7facd339ea73f89015d462b9"));
        context.putValue("proxykey899",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.authorization.protection.policy.UserManagedPermissionService$quarkusrestinvoker$find_48693824ad466c3bfe1ac1d99722e53c32726c55"));
        context.putValue("proxykey900",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.authorization.protection.policy.UserManagedPermissionService$quarkusrestinvoker$findById_3be2e8eab2c175d54a32e946d8055a8202e35dc0"));
        context.putValue("proxykey901",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.authorization.protection.policy.UserManagedPermissionService$quarkusrestinvoker$delete_e99043f895e81efb7a4ebdfe0342efa65b01da5e"));
        context.putValue("proxykey902",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.authorization.protection.policy.UserManagedPermissionService$quarkusrestinvoker$update_c47c750dd35fe63d11f581734abca30c70ecfea5"));
        java.lang.Object classProxy20 = context.getValue("proxykey147");
        // ClearKeysCacheResource: factory under proxykey903 and one invoker at proxykey904.
        context.putValue("proxykey903",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).factory("org.keycloak.services.resources.admin.ClearKeysCacheResource", (io.quarkus.arc.runtime.BeanContainer) classProxy20));
        context.putValue("proxykey904",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClearKeysCacheResource$quarkusrestinvoker$clearKeysCache_642fd2415846e532e60c66aef27018894dce6818"));
        java.lang.Object classProxy21 = context.getValue("proxykey147");
        // BackchannelAuthenticationCallbackEndpoint: factory under proxykey905 and one invoker at
        // proxykey906.
        context.putValue("proxykey905",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).factory("org.keycloak.protocol.oidc.grants.ciba.endpoints.BackchannelAuthenticationCallbackEndpoint", (io.quarkus.arc.runtime.BeanContainer) classProxy21));
        context.putValue("proxykey906",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.protocol.oidc.grants.ciba.endpoints.BackchannelAuthenticationCallbackEndpoint$quarkusrestinvoker$processAuthenticationChannelResult_803c0e0bb56b598d2bc82b8a72489631f26f8ae1"));
        java.lang.Object classProxy22 = context.getValue("proxykey147");
        // AdminExtResource: factory under proxykey907 and eight invokers, proxykey908 to
        // proxykey915.
        context.putValue("proxykey907",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).factory("org.keycloak.admin.ui.rest.AdminExtResource", (io.quarkus.arc.runtime.BeanContainer) classProxy22));
        context.putValue("proxykey908",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.admin.ui.rest.AdminExtResource$quarkusrestinvoker$authenticationManagement_132bbc80833c392f6a93cb5cfa4582dea6343800"));
        context.putValue("proxykey909",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.admin.ui.rest.AdminExtResource$quarkusrestinvoker$availableEventListeners_4c43a75c00650eac9db08c42e84513e25ec7fced"));
        context.putValue("proxykey910",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.admin.ui.rest.AdminExtResource$quarkusrestinvoker$availableRoles_c4e07da8c3a3de66020ccec3ad567b35b7cc8d23"));
        context.putValue("proxykey911",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.admin.ui.rest.AdminExtResource$quarkusrestinvoker$bruteForceUsers_eb661d12187dc5e3017ad7ae390efe1b69b58d72"));
        context.putValue("proxykey912",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.admin.ui.rest.AdminExtResource$quarkusrestinvoker$effectiveRoles_f4d6811aa773f74b608de2ea40153091ffad31f0"));
        context.putValue("proxykey913",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.admin.ui.rest.AdminExtResource$quarkusrestinvoker$realm_bdff82ac3483a7a6ef60ee02361f63ce9f8717fb"));
        context.putValue("proxykey914",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.admin.ui.rest.AdminExtResource$quarkusrestinvoker$realms_a95f4435dab26c23e43d47e9b3e006035b6e4e2d"));
        context.putValue("proxykey915",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.admin.ui.rest.AdminExtResource$quarkusrestinvoker$sessions_8ad1bba770ec6e7e606dcce1030eb643f3cc2e84"));
        java.lang.Object classProxy23 = context.getValue("proxykey147");
        // DeviceEndpoint: factory under proxykey916 and five invokers, proxykey917 to proxykey921.
        // verifyUserCode appears at proxykey918 and proxykey920 with distinct suffixes.
        context.putValue("proxykey916",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).factory("org.keycloak.protocol.oidc.grants.device.endpoints.DeviceEndpoint", (io.quarkus.arc.runtime.BeanContainer) classProxy23));
        context.putValue("proxykey917",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.protocol.oidc.grants.device.endpoints.DeviceEndpoint$quarkusrestinvoker$handleDeviceRequest_88beff3c7a52ad95dc8a9b7dbd21730f8708cdc5"));
        context.putValue("proxykey918",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.protocol.oidc.grants.device.endpoints.DeviceEndpoint$quarkusrestinvoker$verifyUserCode_0299f55bb7e63b93db5351149cc03e88d64b357a"));
        context.putValue("proxykey919",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.protocol.oidc.grants.device.endpoints.DeviceEndpoint$quarkusrestinvoker$status_a3b69b74d308385c850bcde66e405d67186ca203"));
        context.putValue("proxykey920",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.protocol.oidc.grants.device.endpoints.DeviceEndpoint$quarkusrestinvoker$verifyUserCode_aa9d5a2443b9ee0847049ced9b63e665badcc880"));
        context.putValue("proxykey921",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.protocol.oidc.grants.device.endpoints.DeviceEndpoint$quarkusrestinvoker$preflight_50ed02c30f8c84de534e7cc565c93eb0e924b77a"));
        java.lang.Object classProxy24 = context.getValue("proxykey147");
        // AdminConsole: factory under proxykey922 and seven invokers, proxykey923 to proxykey929.
        context.putValue("proxykey922",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).factory("org.keycloak.services.resources.admin.AdminConsole", (io.quarkus.arc.runtime.BeanContainer) classProxy24));
        context.putValue("proxykey923",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.AdminConsole$quarkusrestinvoker$config_cbce3a66eb6d978b6f8dbd8a0a16e2e659b76bf3"));
        context.putValue("proxykey924",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.AdminConsole$quarkusrestinvoker$getIndexHtmlRedirect_926ac6177fc9f5e667a1095df4fae140a0c9c995"));
        context.putValue("proxykey925",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.AdminConsole$quarkusrestinvoker$getMainPage_f305e6c813b406d69819c8bb4d528a99970bde98"));
        context.putValue("proxykey926",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.AdminConsole$quarkusrestinvoker$getMessages_955e3cd1aa951c3cdd841607a0c17b791ec11af9"));
        context.putValue("proxykey927",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.AdminConsole$quarkusrestinvoker$logout_5db109bd8cba628b57627dfc9b19c734b527621a"));
        context.putValue("proxykey928",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.AdminConsole$quarkusrestinvoker$whoAmI_ce7eca6b037470ab24474690b3b1a16f19653228"));
        context.putValue("proxykey929",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.AdminConsole$quarkusrestinvoker$whoAmIPreFlight_ba2ec2ddd756dc583432bd189a48137670139b7f"));
        java.lang.Object classProxy25 = context.getValue("proxykey147");
        // AdminCorsPreflightService: factory under proxykey930 and one preflight invoker at
        // proxykey931.
        context.putValue("proxykey930",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).factory("org.keycloak.services.resources.admin.AdminCorsPreflightService", (io.quarkus.arc.runtime.BeanContainer) classProxy25));
        context.putValue("proxykey931",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.AdminCorsPreflightService$quarkusrestinvoker$preflight_71fd327789ef988864853c604d15b1146539f226"));
        java.lang.Object classProxy26 = context.getValue("proxykey147");
        // AttackDetectionResource: factory under proxykey932 and three invokers, proxykey933 to
        // proxykey935.
        context.putValue("proxykey932",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).factory("org.keycloak.services.resources.admin.AttackDetectionResource", (io.quarkus.arc.runtime.BeanContainer) classProxy26));
        context.putValue("proxykey933",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.AttackDetectionResource$quarkusrestinvoker$bruteForceUserStatus_73022f77cc85b379945787e6840a3a36e886a012"));
        context.putValue("proxykey934",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.AttackDetectionResource$quarkusrestinvoker$clearAllBruteForce_675f9be688133db0f60cedf2055ee437f92ed5c9"));
        context.putValue("proxykey935",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.AttackDetectionResource$quarkusrestinvoker$clearBruteForceForUser_8a7e1b95b43cda74a0a4c86c06f6fd8bef72daaa"));
        java.lang.Object classProxy27 = context.getValue("proxykey147");
        // ClearCrlCacheResource: factory under proxykey936 and one invoker at proxykey937.
        context.putValue("proxykey936",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).factory("org.keycloak.services.resources.admin.ClearCrlCacheResource", (io.quarkus.arc.runtime.BeanContainer) classProxy27));
        context.putValue("proxykey937",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.ClearCrlCacheResource$quarkusrestinvoker$clearCrlCache_b187ae67adc70ff419dd66010dbf8f0c850c2e5a"));
        java.lang.Object classProxy28 = context.getValue("proxykey147");
        // LdapServerCapabilitiesResource: factory under proxykey938 and one invoker at
        // proxykey939.
        context.putValue("proxykey938",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).factory("org.keycloak.services.resources.admin.LdapServerCapabilitiesResource", (io.quarkus.arc.runtime.BeanContainer) classProxy28));
        context.putValue("proxykey939",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.services.resources.admin.LdapServerCapabilitiesResource$quarkusrestinvoker$ldapServerCapabilities_41a7f7836d6269438aec4d32855c799000d71aa8"));
        java.lang.Object classProxy29 = context.getValue("proxykey147");
        // AvailableRoleMappingResource: factory under proxykey940 and five invokers, proxykey941
        // to proxykey945.
        context.putValue("proxykey940",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).factory("org.keycloak.admin.ui.rest.AvailableRoleMappingResource", (io.quarkus.arc.runtime.BeanContainer) classProxy29));
        context.putValue("proxykey941",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.admin.ui.rest.AvailableRoleMappingResource$quarkusrestinvoker$listAvailableClientRoleMappings_80fc604907753b381cc212a9e57a60e633ab2f11"));
        context.putValue("proxykey942",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.admin.ui.rest.AvailableRoleMappingResource$quarkusrestinvoker$listAvailableClientScopeRoleMappings_bfb5bf5f449d2b48e93102ca5d3933c70ba577ce"));
        context.putValue("proxykey943",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.admin.ui.rest.AvailableRoleMappingResource$quarkusrestinvoker$listAvailableGroupRoleMappings_a7ceab79a830ca1376585214d6ed3eb65801762f"));
        context.putValue("proxykey944",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.admin.ui.rest.AvailableRoleMappingResource$quarkusrestinvoker$listAvailableRoleMappings_b4b73ba1dedaa389f96518534f3b878a0e07245b"));
        // proxykey945 is the highest key this class writes. Nothing further is stored after this
        // line in deploy_2.
        context.putValue("proxykey945",
                ((io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) parameters[0]).invoker("org.keycloak.admin.ui.rest.AvailableRoleMappingResource$quarkusrestinvoker$listAvailableUserRoleMappings_108dc8c68106eb7317ac1a8ddc47b51182808f3f"));
    }

    /**
     * Returns a new one-slot array on every call. A single slot is enough because the recorder is
     * the only object the three filling methods hand to each other. deploy calls this once, so all
     * three share the same array.
     */
    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[1];
    }
}
