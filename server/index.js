// The local Parse Server that SGS Posts talks to in runs and tests (http://localhost:1337/parse/),
// kept in the PostgreSQL database that start.sh runs.
const express = require('express');
const { ParseServer } = require('parse-server');
const FSFilesAdapter = require('@parse/fs-files-adapter');

const server = new ParseServer({
  databaseURI: process.env.DATABASE_URI || 'postgres://postgres@localhost:5433/sgs',
  appId: 'YOUR_PARSE_APPLICATION_ID',
  clientKey: 'YOUR_PARSE_CLIENT_KEY',
  masterKey: process.env.MASTER_KEY || 'sgs-local-master-key',
  serverURL: 'http://localhost:1337/parse',
  allowClientClassCreation: true,
  fileUpload: { enableForAnonymousUser: true },
  filesAdapter: new FSFilesAdapter({ filesSubDirectory: 'files' }),
});

server.start().then(() => {
  const app = express();
  app.use('/parse', server.app);
  app.listen(1337, () => console.log('Parse Server on http://localhost:1337/parse'));
});
