// The admin console: the realms, a realm's users, and a form that creates a user, through the admin API.
(async () => {
  const config = JSON.parse(document.getElementById('config').textContent);
  if (!await oidc.init(config)) {
    return;
  }
  const main = document.querySelector('main');
  const realms = await oidc.api(config.adminUrl + '/realms?briefRepresentation=true');
  if (!realms) {
    return main.append(el('p', 'You do not have access to the admin console.'));
  }
  const list = el('ul');
  realms.forEach(realm => {
    const button = el('button', realm.realm);
    button.onclick = () => users(realm.realm);
    list.appendChild(el('li', '', button));
  });
  main.append(el('h2', 'Realms'), list, el('section'));
  async function users(realm) {
    const section = main.querySelector('section');
    const table = el('table', '', el('tr', '', el('th', 'Username'), el('th', 'Email')));
    (await oidc.api(config.adminUrl + '/realms/' + realm + '/users')).forEach(user =>
      table.appendChild(el('tr', '', el('td', user.username), el('td', user.email || ''))));
    const form = el('form', '', el('input'), el('input'), el('button', 'Create user'));
    form.elements[0].placeholder = 'Username';
    form.elements[1].placeholder = 'Email';
    form.onsubmit = async event => {
      event.preventDefault();
      await oidc.api(config.adminUrl + '/realms/' + realm + '/users', 'POST',
        {username: form.elements[0].value, email: form.elements[1].value || undefined, enabled: true});
      users(realm);
    };
    section.replaceChildren(el('h2', 'Users of ' + realm), table, form);
  }
})();
