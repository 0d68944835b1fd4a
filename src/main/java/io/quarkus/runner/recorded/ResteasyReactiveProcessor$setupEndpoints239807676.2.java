package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyReactiveProcessor$setupEndpoints239807676
        implements
        StartupTask {

    /**
     * Stores endpoint invokers and resource factories under numbered proxy keys,
     * using the recorder in {@code args[0]} and the bean container stored under
     * "proxykey147".
     */
    public void deploy_1(StartupContext startupContext, Object[] args) {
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

        startupContext.putValue("proxykey457",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.GroupResource$quarkusrestinvoker$setManagementPermissionsEnabled_cecbc4aa04a08859769bd9db66cd4e43b3c6964d"));

        startupContext.putValue("proxykey458",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.GroupResource$quarkusrestinvoker$updateGroup_4b31bac385b5efc88070e8ded72e31f4ac048330"));

        startupContext.putValue("proxykey459",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.GroupResource$quarkusrestinvoker$getRoleMappings_47a681a3a8696cd63c324db56b7b0a9d8fb7a5e4"));

        Object object = startupContext.getValue("proxykey147");

        startupContext.putValue("proxykey460",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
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

        startupContext.putValue("proxykey499",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.AuthenticationManagementResource$quarkusrestinvoker$updateRequiredActionConfig_c2da20aa28be9cc0b49292d73b4289af032c57c2"));

        object = startupContext.getValue("proxykey147");

        startupContext.putValue("proxykey500",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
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

        startupContext.putValue("proxykey504",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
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

        startupContext.putValue("proxykey510",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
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

        startupContext.putValue("proxykey514",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.oidc.OIDCLoginProtocolService$quarkusrestinvoker$auth_dfb03913c17b0292d4ead378b1ed31218d439bcd"));

        startupContext.putValue("proxykey515",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.oidc.OIDCLoginProtocolService$quarkusrestinvoker$forgotCredentialsPage_8ddeb636167d6079422b00bb56dc63819af6ecc2"));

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

        startupContext.putValue("proxykey524",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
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

        startupContext.putValue("proxykey528",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.protocol.oidc.endpoints.TokenEndpoint",
                                (BeanContainer) object));

        startupContext.putValue("proxykey529",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.oidc.endpoints.TokenEndpoint$quarkusrestinvoker$processGrantRequest_3903cccf0670c489ab77dc2ba1ba757573ec6d78"));

        startupContext.putValue("proxykey530",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.oidc.endpoints.TokenEndpoint$quarkusrestinvoker$preflight_50ed02c30f8c84de534e7cc565c93eb0e924b77a"));

        startupContext.putValue("proxykey531",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.oidc.endpoints.TokenEndpoint$quarkusrestinvoker$introspect_92556d7c393dd8c10519530e9fce68c09c47d16a"));

        object = startupContext.getValue("proxykey147");

        startupContext.putValue("proxykey532",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.services.resources.account.CorsPreflightService",
                                (BeanContainer) object));

        startupContext.putValue("proxykey533",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.account.CorsPreflightService$quarkusrestinvoker$preflight_71fd327789ef988864853c604d15b1146539f226"));

        object = startupContext.getValue("proxykey147");

        startupContext.putValue("proxykey534",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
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

        startupContext.putValue("proxykey539",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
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

        startupContext.putValue("proxykey553",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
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

        startupContext.putValue("proxykey556",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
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

        startupContext.putValue("proxykey563",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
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

        startupContext.putValue("proxykey567",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.authorization.admin.ResourceSetService",
                                (BeanContainer) object));

        startupContext.putValue("proxykey568",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.admin.ResourceSetService$quarkusrestinvoker$createPost_a9d5aa3c90e992c8b1de3d77eaa00de4132a56db"));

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

        startupContext.putValue("proxykey577",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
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

        startupContext.putValue("proxykey581",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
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

        startupContext.putValue("proxykey584",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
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

        startupContext.putValue("proxykey590",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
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

        startupContext.putValue("proxykey595",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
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

        startupContext.putValue("proxykey601",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.services.clientregistration.ClientRegistrationService",
                                (BeanContainer) object));

        startupContext.putValue("proxykey602",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.clientregistration.ClientRegistrationService$quarkusrestinvoker$provider_25c45de2f42b4070d5f5b582a400dcd379628af9"));

        object = startupContext.getValue("proxykey147");

        startupContext.putValue("proxykey603",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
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

        startupContext.putValue("proxykey609",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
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

        startupContext.putValue("proxykey612",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.broker.oidc.AbstractOAuth2IdentityProvider$Endpoint$quarkusrestinvoker$authResponse_6fb5b01a2f01bc2a3f5c3bfb26dfe8c191cad835"));

        object = startupContext.getValue("proxykey147");

        startupContext.putValue("proxykey613",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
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

        startupContext.putValue("proxykey619",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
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

        startupContext.putValue("proxykey624",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.services.resources.admin.ClearUserCacheResource",
                                (BeanContainer) object));

        startupContext.putValue("proxykey625",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.ClearUserCacheResource$quarkusrestinvoker$clearUserCache_e2bc35510103818476d0cc543fa84447fc329dc3"));

        object = startupContext.getValue("proxykey147");

        startupContext.putValue("proxykey626",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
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

        startupContext.putValue("proxykey629",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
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

        startupContext.putValue("proxykey637",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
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

        startupContext.putValue("proxykey646",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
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

        startupContext.putValue("proxykey649",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.authorization.admin.PermissionService$1",
                                (BeanContainer) object));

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

        startupContext.putValue("proxykey657",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.protocol.docker.DockerV2LoginProtocolService",
                                (BeanContainer) object));

        startupContext.putValue("proxykey658",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.docker.DockerV2LoginProtocolService$quarkusrestinvoker$auth_dfb03913c17b0292d4ead378b1ed31218d439bcd"));

        object = startupContext.getValue("proxykey147");

        startupContext.putValue("proxykey659",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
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

        startupContext.putValue("proxykey662",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.protocol.oidc.par.endpoints.ParRootEndpoint",
                                (BeanContainer) object));

        startupContext.putValue("proxykey663",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.oidc.par.endpoints.ParRootEndpoint$quarkusrestinvoker$request_2db03c9e209e8f6d633e68f29ee8fb44a366b2f3"));

        object = startupContext.getValue("proxykey147");

        startupContext.putValue("proxykey664",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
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

        startupContext.putValue("proxykey670",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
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

        startupContext.putValue("proxykey677",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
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

        startupContext.putValue("proxykey680",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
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

        startupContext.putValue("proxykey683",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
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

        startupContext.putValue("proxykey686",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.authorization.admin.AuthorizationService",
                                (BeanContainer) object));

        startupContext.putValue("proxykey687",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.authorization.admin.AuthorizationService$quarkusrestinvoker$resourceServer_ebaf198aafaf6a985f05635e8bdf3583be971f03"));

        object = startupContext.getValue("proxykey147");

        startupContext.putValue("proxykey688",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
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

        startupContext.putValue("proxykey694",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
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

        startupContext.putValue("proxykey702",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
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

        startupContext.putValue("proxykey707",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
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

        startupContext.putValue("proxykey716",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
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

        startupContext.putValue("proxykey731",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
                        .factory(
                                "org.keycloak.protocol.oidc.grants.ciba.endpoints.BackchannelAuthenticationEndpoint",
                                (BeanContainer) object));

        startupContext.putValue("proxykey732",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.protocol.oidc.grants.ciba.endpoints.BackchannelAuthenticationEndpoint$quarkusrestinvoker$processGrantRequest_003929b9741166da2dad2ffd0b0fd7c210cf3392"));

        object = startupContext.getValue("proxykey147");

        startupContext.putValue("proxykey733",
                ((ResteasyReactiveCommonRecorder) (Object) (ResteasyReactiveRecorder) args[0])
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

        startupContext.putValue("proxykey754",
                ((ResteasyReactiveRecorder) args[0])
                        .invoker(
                                "org.keycloak.services.resources.admin.UserResource$quarkusrestinvoker$disableCredentialType_8b06eaa63ca413997b0d4448eaf9b614f90d8ece"));
    }
}
